// Stand-in for Markwon's merged span factories, by kind.
package a9

class a_2(@JvmField val kind: Int)
