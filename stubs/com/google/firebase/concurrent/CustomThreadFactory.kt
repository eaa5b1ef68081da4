// Stand-in for Firebase's CustomThreadFactory: the priority and StrictMode policy of its threads.
package com.google.firebase.concurrent

import android.os.StrictMode

class CustomThreadFactory(@JvmField val priority: Int, @JvmField val threadPolicy: StrictMode.ThreadPolicy?)
