// Stand-in for OkHttp's request under the code's name: OkHttp's own.
package httpmessage

typealias Request = okhttp3.Request
