// Stand-in for Retrofit's call, as the call adapter's task names it.
package app.http

typealias ApiCall = retrofit2.Call<Any?>
