// Stand-in for OkHttp's StreamResetException.
package Bb

import java.io.IOException

class E_2(@JvmField val a: b_2) : IOException("stream was reset: $a")
