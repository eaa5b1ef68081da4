// Stand-in for an AppsFlyer task: its name.
package com.appsflyer.internal

class AFi1bSDK(@JvmField val name: String)
