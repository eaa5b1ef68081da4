// Stand-in for Crashlytics' HTTP response.
package app.http

class HttpResponse(@JvmField val code: Int, @JvmField val body: String?)
