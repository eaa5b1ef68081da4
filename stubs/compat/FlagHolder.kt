// Stand-in for an outside dirty flag.
package compat

import java.util.concurrent.atomic.AtomicBoolean

class FlagHolder(@JvmField val flag: AtomicBoolean = AtomicBoolean())
