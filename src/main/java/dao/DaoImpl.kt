package dao

import com.fensanix.sdk.db.SdkDb_Impl

/**
 * The agent table's access object, over the SDK [database].
 */
class DaoImpl(val database: SdkDb_Impl)
