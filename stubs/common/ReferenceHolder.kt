// Stand-in for androidx.sqlite's holder of the open database's wrapper.
package common

class ReferenceHolder(@JvmField val kind: Int) {
    @JvmField var database: Any? = null
}
