// Stand-in for androidx.sqlite's open helper configuration.
package sqlite

import android.content.Context
import database.DatabaseCallback

class OpenHelperConfiguration(
    @JvmField val context: Context?,
    @JvmField val name: String?,
    @JvmField val callback: DatabaseCallback?,
    @JvmField val useNoBackupDirectory: Boolean = false,
    @JvmField val allowDataLossOnRecovery: Boolean = false
)
