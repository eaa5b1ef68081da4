/*
 * Suspending push work on a context, chosen by kind. Kind 13 stores a provider's token in the SDK
 * settings under key_push_token_ followed by the provider's key. Every other kind reads its
 * arguments as a push message and a map of activities and posts a notification whose tap opens the
 * map's first activity, or else the app's launch intent, carrying the push's unique key.
 */
package work

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import cloud.galvenor.mobile_sdk.R
import di.DependencyContainer
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import push.PushMessage
import push.PushProvider

/**
 * Push work on a context. Kind 11 shows a push (message, activities by name) and gives true: its tap
 * opens the first activity, or the app, with the push's unique key. Kind 13 keeps a provider's token.
 */
class SuspendAction(
    private val context: Any,
    private val first: Any,
    private val second: Any,
    private val completion: Continuation<Any?>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Any? {
    /**
     * The context argument is cast to Context for both paths, so a non-Context argument throws
     * before any work.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val context = context as Context
        if (kind == 13) {
            // The result here is what apply returns, Unit, not a flag; a later token for the same
            // provider key replaces this one.
            return DependencyContainer.appModule.settings.edit().putString("key_push_token_" + (first as PushProvider).key, second as String).apply()
        }
        val message = first as PushMessage
        // Only the map's first value is used; an empty map falls back to the launch intent, and to
        // an empty Intent if the package has none.
        val activity = (second as Map<*, *>).values.firstOrNull() as Class<*>?
        val intent = (if (activity != null) Intent(context, activity) else context.packageManager.getLaunchIntentForPackage(context.packageName) ?: Intent())
            .putExtra("uniq_push_key", message.uniqueKey)
        // The unique key's hash serves as both the notification id and the pending intent's
        // request code, so a push with the same key replaces the shown notification and updates
        // its intent.
        val id = message.uniqueKey.hashCode()
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // From API 26 a notification needs a channel; creating the channel again with the same id
        // does not add a second one.
        val builder = if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(NotificationChannel("galvenor_push", context.getString(R.string.galvenor_push_channel_name), NotificationManager.IMPORTANCE_DEFAULT))
            Notification.Builder(context, "galvenor_push")
        } else @Suppress("DEPRECATION") Notification.Builder(context)
        // Auto cancel removes the notification once tapped; FLAG_UPDATE_CURRENT puts this push's
        // extras into an existing pending intent with the same request code.
        manager.notify(
            id,
            builder.setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(message.title).setContentText(message.description).setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
                .build()
        )
        // True tells the caller the notification was posted.
        return true
    }
}
