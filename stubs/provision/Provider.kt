// Stand-in for Dagger's Provider under another name: the injection provider that the graph's fields hold.
package provision

import E9.a_2

interface Provider : a_2<Any?>
