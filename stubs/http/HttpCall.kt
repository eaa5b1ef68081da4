// Stand-in for Retrofit's Call under the future call adapter's name.
package http

typealias HttpCall = retrofit2.Call<*>
