// Stand-in for an outside session over a source.
package sessions

class SourceSession(@JvmField val kind: Int, @JvmField val source: SessionSource?) : Session
