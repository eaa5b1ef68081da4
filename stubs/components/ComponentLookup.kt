// Stand-in for Firebase's component container, as the component factories name it.
package components

typealias ComponentLookup = s5.s_2
