// Stand-in for OkHttp's Request: its URL and body (e).
package B8

import ub.E_2

class c_2(@JvmField val url: String, @JvmField val e: E_2?)
