// Stand-in for an outside default factory.
package defaults

object DefaultFactories {
    @JvmField val DEFAULT: () -> Any = { Any() }
}
