// Stand-in for the web socket library's close frame: its code and reason.
package websocket

class CloseReason(val closeCode: Int, val closeReason: String?)
