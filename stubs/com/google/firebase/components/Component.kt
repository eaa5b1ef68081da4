// Stand-in for Firebase's Component: its factory.
package com.google.firebase.components

class Component(val factory: ComponentFactory)
