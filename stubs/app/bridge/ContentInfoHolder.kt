// Stand-in for androidx.core's InputContentInfoCompat: its implementation (impl).
package app.bridge

class ContentInfoHolder(@JvmField val impl: Any)
