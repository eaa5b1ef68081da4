// Stand-in for Coil's request Parameters: its entries by key.
package coil.request

class Parameters(@JvmField val entries: Map<String, Any?>)
