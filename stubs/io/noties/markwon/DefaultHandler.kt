// Stand-in for Markwon's merged default handlers of the configuration, by kind: 16 the syntax highlight that leaves code as it is, 11 the image size resolver.
package io.noties.markwon

class DefaultHandler(@JvmField val kind: Int)
