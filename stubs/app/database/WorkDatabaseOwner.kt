// Stand-in for WorkManager's id generator, the owner of its database.
package app.database

import androidx.work.impl.WorkDatabase

class WorkDatabaseOwner(@JvmField val workDatabase: WorkDatabase)
