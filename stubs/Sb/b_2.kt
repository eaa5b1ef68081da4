// Stand-in for commonmark's BlockQuote node under its obfuscated name.
package Sb

typealias b_2 = org.commonmark.node.BlockQuote
