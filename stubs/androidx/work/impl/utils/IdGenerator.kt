// Stand-in for WorkManager's IdGenerator, the owner of its database.
package androidx.work.impl.utils

import androidx.work.impl.WorkDatabase

class IdGenerator(@JvmField val workDatabase: WorkDatabase)
