/*
 * Stores one payload with a kind and, when invoked, reads the payload in the way that kind
 * requires. It can check a Room tracker's database state, open databases or SQLite helpers, or
 * fetch a chat view model. It can also build iterators, a DAO, a channel spec or a share authority
 * string. Each branch casts the payload to the type it expects, so a wrong pairing fails with
 * ClassCastException only at invoke time. Kind 7 returns the payload unchanged, and every kind
 * above 12 falls into the else branch.
 */
package app.background

import android.app.Activity
import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.viewmodel.internal.ViewModelProviderImpl
import androidx.room.InvalidationTracker
import app.analytics.Consumer1
import app.chat.ChatViewModel
import com.fensanix.sdk.db.SdkDb_Impl
import com.fensanix.sdk.ui.chat.JivoChatFragment
import conversion.Converters
import dao.DaoImpl
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import java.io.File
import channels.ChannelSpec
import app.notification.BaseNotifier
import result.ResultWrapper
import dev.fluttercommunity.plus.share.Share
import storage.DatabaseOpener
import media.StreamArgs

class TaggedFunction0 : () -> Any? {
    val kind: Int
    val payload: Any?

    constructor(kind: Int, payload: Any?) {
        this.kind = kind
        this.payload = payload
    }

    override fun invoke(): Any? = when (kind) {
        0 -> {
            val tracker = payload as InvalidationTracker
            (!tracker.database.inCompatibilityMode() || tracker.database.isOpenInternal())
        }
        1 -> (payload as ValueSource).create()
        // The ":memory:" name asks SQLite for a database that lives only in memory.
        2 -> (payload as DatabaseOpener).open(":memory:")
        3 -> {
            val fragment = payload as JivoChatFragment
            val activity = fragment.requireActivity()
            val factory = fragment.viewModelFactory
            val store = activity.viewModelStore
            val extras = activity.defaultViewModelCreationExtras
            val provider = ViewModelProviderImpl(store, factory, extras)
            val modelClass = ChatViewModel::class
            // qualifiedName is null for local and anonymous classes. The key uses the
            // ViewModelProvider default-key prefix and the activity's store, so the view model is
            // scoped to the activity and not the fragment.
            val qualifiedName = modelClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            provider.getViewModel(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName") as ChatViewModel
        }
        4 -> {
            val config = payload as FrameworkSQLiteOpenHelper
            val name = config.name
            val helper: SQLiteOpenHelper
            // The no-backup directory is used only with a non-null name and the flag set; for name
            // "a.db" the path becomes the absolute path of noBackupFilesDir/a.db, otherwise the
            // name is passed as is.
            if (name != null && config.useNoBackupDirectory) {
                val noBackupFilesDir = config.context.noBackupFilesDir
                val file = File(noBackupFilesDir, name)
                helper = FrameworkSQLiteOpenHelper.OpenHelper(
                    config.context,
                    file.absolutePath,
                    FrameworkSQLiteOpenHelper.DBRefHolder(16),
                    config.callback,
                    config.allowDataLossOnRecovery
                )
            } else {
                helper = FrameworkSQLiteOpenHelper.OpenHelper(
                    config.context,
                    config.name,
                    FrameworkSQLiteOpenHelper.DBRefHolder(16),
                    config.callback,
                    config.allowDataLossOnRecovery
                )
            }
            // Write-ahead logging is set on the new helper before it is returned.
            helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled)
            helper
        }
        5 -> Converters.toStream(payload as StreamArgs)
        6 -> {
            val context = (payload as BaseNotifier).contextProvider.get()
            ChannelSpec(context)
        }
        7 -> payload
        8 -> (payload as Array<*>).iterator()
        9 -> (payload as Iterable<*>).iterator()
        10 -> {
            val impl = payload as SdkDb_Impl
            DaoImpl(impl)
        }
        11 -> (payload as View).findViewById<TextView>(2131362355)
        12 -> {
            val share = payload as Share
            // The activity is used when present, otherwise the context; package "com.example"
            // yields "com.example.flutter.share_provider".
            val context: Context = (share.activity as Activity?) ?: (share.context as Context)
            context.packageName + ".flutter.share_provider"
        }
        else -> {
            // Delivers a ResultWrapper around Unit to the consumer and returns Unit; this branch
            // runs for kind 13 and above.
            payload as Consumer1
            payload.invoke(ResultWrapper(Unit))
            Unit
        }
    }
}
