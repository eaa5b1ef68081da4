// Stand-in for OkHttp's interceptor under the code's name: OkHttp's own.
package http

typealias Interceptor = okhttp3.Interceptor
