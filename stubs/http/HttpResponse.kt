// Stand-in for Retrofit's Response under the future call adapter's name.
package http

typealias HttpResponse = retrofit2.Response<*>
