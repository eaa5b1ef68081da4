// Stand-in for Firebase's custom thread factory: the priority and StrictMode policy of its threads.
package app.executor

import android.os.StrictMode

class TaskWrapper(@JvmField val priority: Int, @JvmField val threadPolicy: StrictMode.ThreadPolicy?)
