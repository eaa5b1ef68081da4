// Stand-in for Coil's request Parameters: its entries by key.
package request

class RequestParameters(@JvmField val entries: Map<String, Any?>)
