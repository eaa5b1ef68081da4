// Stand-in for javax.inject's Provider under another name.
package inject

typealias SourceProvider = javax.inject.Provider<*>
