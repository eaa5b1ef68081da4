/*
 * Posts a chat-message notification and leaves the notification channel and loading work to
 * subclasses through prepare, load and the lazily computed channel. The public showNotification
 * takes the sender name and the text from a ChatMessage's notification arguments and wraps them in
 * TextMessageArgs. The private overload then builds a notification whose title is the formatted
 * system title and whose text is the chat message title resource. Tapping the notification opens
 * the chat activity. Every post uses a null tag and id 1, so a new message replaces the one
 * already shown instead of adding another.
 */
package app.notification

import javax.inject.Provider
import app.background.TaggedFunction0
import app.scheduling.SchedulerProvider
import app.text.Icu
import sdk.context.SdkContext
import sdk.message.ChatMessage

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.fensanix.sdk.R
import com.fensanix.sdk.ui.chat.JivoChatActivity

import java.io.IOException

internal abstract class BaseNotifier(
    val context: SdkContext,
    val schedulers: SchedulerProvider,
) {

    /**
     * Each get() reads context.appContext again when it is called, instead of holding on to the
     * value that existed at construction.
     */
    val contextProvider: Provider<Context> = object : Provider<Context> {
        override fun get(): Context = context.appContext
    }

    /** The channel of the notifications. */
    val channel: Lazy<Any?> = lazy(TaggedFunction0(6, this))

    abstract fun prepare()

    @Throws(IOException::class)
    abstract fun load()

    /**
     * Requires args to hold Strings at indexes 0 and 1. A shorter list or a non-String entry
     * throws before anything is posted.
     */
    fun showNotification(data: ChatMessage) {
        val name = data.notification.args[0] as String
        val message = data.notification.args[1] as String
        showNotification(TextMessageArgs(name, message))
    }

    /**
     * Created on the first notification and reused for later ones.
     */
    private val notificationManager: NotificationManagerCompat by lazy {
        NotificationManagerCompat.from(context.appContext)
    }

    private fun showNotification(textArgs: TextMessageArgs) {
        val resources: Resources = context.appContext.resources
        // The system title resource goes through Icu.format together with the app resources before
        // it is used as the title.
        val displayName = Icu.format(
            resources,
            context.appContext.getString(R.string.jivo_sdk_notification_system_title)
        )

        // The name and the message fill the resource's format arguments in that order. For
        // example, "Support" and "Hi" become its first and second arguments.
        val messageTitle = context.appContext.getString(
            R.string.jivo_sdk_notification_chat_message_title,
            textArgs.name,
            textArgs.message
        )

        // On API 26 and later, the channel id given here controls importance and sound.
        val notificationBuilder = NotificationCompat.Builder(context.appContext, "jivo_sdk_message")
        notificationBuilder.apply {
            // Small icon and accent colour resources
            setSmallIcon(R.drawable.ic_notification)
            setColor(context.appContext.getColor(R.color.notification_accent))
            // The notification is dismissed when the user taps it.
            setAutoCancel(true)
            setContentTitle(displayName)
            setContentText(messageTitle)

            val notificationIntent: Intent = Intent(context.appContext, JivoChatActivity::class.java)
            // The request code is 0 and the intent is the same each time, so every post refers to
            // the same PendingIntent. FLAG_UPDATE_CURRENT updates that intent instead of creating
            // a new one.
            val flag = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            val pendingIntent = PendingIntent.getActivity(context.appContext, 0, notificationIntent, flag)
            setContentIntent(pendingIntent)

            // Before API 26 the sound must be set on each notification. From API 26 the channel
            // decides it, and setSound has no effect.
            if (Build.VERSION.SDK_INT < 26) {
                val uriSound: Uri = Uri.parse(
                    "android.resource://".plus(context.appContext.packageName).plus("/").plus(R.raw.jivo_sdk_notification_ring)
                )
                setSound(uriSound)
            }
        }

        val notification: Notification = notificationBuilder.build()
        // The null tag and fixed id 1 mean each call overwrites the previous notification.
        notificationManager.notify(null, 1, notification)
    }
}
