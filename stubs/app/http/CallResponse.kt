// Stand-in for Retrofit's response, as its executor callback names it.
package app.http

typealias CallResponse = retrofit2.Response<*>
