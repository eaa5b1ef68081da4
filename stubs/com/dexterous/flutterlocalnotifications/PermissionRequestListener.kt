// Stand-in for the local notifications plugin's PermissionRequestListener: complete gives the answer, fail tells that a request is already in progress.
package com.dexterous.flutterlocalnotifications

interface PermissionRequestListener {
    fun complete(granted: Boolean)

    fun fail()
}
