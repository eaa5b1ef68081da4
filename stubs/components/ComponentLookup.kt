// Stand-in for Firebase's ComponentContainer, as the component factories name it.
package components

typealias ComponentLookup = com.google.firebase.components.ComponentContainer
