// Stand-in for commonmark's Text node under its obfuscated name.
package Sb

typealias t_2 = org.commonmark.node.Text
