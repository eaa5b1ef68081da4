// Stand-in for Dagger's Provider under another name: the injection provider that the graph's fields hold.
package provision

interface Provider : javax.inject.Provider<Any?>
