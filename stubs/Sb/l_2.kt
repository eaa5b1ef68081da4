// Stand-in for commonmark's ListBlock node under its obfuscated name.
package Sb

typealias l_2 = org.commonmark.node.ListBlock
