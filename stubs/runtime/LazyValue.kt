// Stand-in for a lazily computed value under another name.
package runtime

typealias LazyValue = Lazy<*>
