// Stand-in for datatransport's WorkInitializer: its store and scheduler.
package com.google.android.datatransport.runtime.scheduling.jobscheduling

class WorkInitializer(@JvmField val store: Any?, @JvmField val scheduler: Any?)
