// Stand-in for the webview plugin's SSL error types.
package webview

enum class SslErrorKind { DATE_INVALID, EXPIRED, ID_MISMATCH, INVALID, NOT_YET_VALID, UNTRUSTED, UNKNOWN }
