// Stand-in for OkHttp's response under the code's name: OkHttp's own.
package http

typealias Response = okhttp3.Response
