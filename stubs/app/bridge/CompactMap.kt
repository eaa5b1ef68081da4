// Stand-in for androidx's ArrayMap, as the plugins name it.
package app.bridge

class CompactMap(capacity: Int) : HashMap<String, Any?>(capacity)
