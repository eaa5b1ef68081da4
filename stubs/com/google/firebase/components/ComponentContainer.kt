// Stand-in for Firebase's ComponentContainer: components by type.
package com.google.firebase.components

class ComponentContainer(private val components: Map<Class<*>, Any>) {
    fun <T> get(type: Class<T>): T = type.cast(components[type] ?: throw IllegalArgumentException("No component $type"))
}
