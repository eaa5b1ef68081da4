// Stand-in for Play services' BaseGmsClient: the bound service.
package com.google.android.gms.common.internal

abstract class BaseGmsClient {
    abstract fun getService(): Any
}
