// Stand-in for Firebase Sessions' lifecycle service binder: the application context (a).
package c6

import android.content.Context

class Z_2(@JvmField val a: Context)
