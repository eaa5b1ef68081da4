// Stand-in for Firebase's ComponentFactory, as the component entries name it.
package components

typealias ComponentCreator = com.google.firebase.components.ComponentFactory
