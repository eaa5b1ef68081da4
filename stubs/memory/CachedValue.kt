// Stand-in for Coil's cached bitmap value.
package memory

class CachedValue
