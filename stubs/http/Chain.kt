// Stand-in for OkHttp's interceptor chain under the code's name: OkHttp's own.
package http

typealias Chain = okhttp3.Interceptor.Chain
