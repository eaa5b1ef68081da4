// Stand-in for Dagger's obfuscated Provider: get() yields the provided object.
package r8

typealias c_2 = javax.inject.Provider<Any>
