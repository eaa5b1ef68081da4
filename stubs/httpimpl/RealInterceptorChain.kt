// Stand-in for OkHttp's chain class under the code's name: OkHttp's own.
package httpimpl

typealias RealInterceptorChain = okhttp3.internal.http.RealInterceptorChain
