// Stand-in for the local notifications plugin's permission callback: F the answer, u a request already in progress.
package com.dexterous.flutterlocalnotifications

interface f {
    fun F(granted: Boolean)

    fun u()
}
