// Stand-in for Markwon's default image destination processor, by kind: 12 keeps destinations as they are (the configuration's default).
package io.noties.markwon

class DefaultDestinationProcessor(@JvmField val kind: Int)
