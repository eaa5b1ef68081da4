// Stand-in for Markwon's default drawable loader, by kind: 10 loads no drawables (the configuration's default).
package io.noties.markwon

class DefaultDrawableLoader(@JvmField val kind: Int)
