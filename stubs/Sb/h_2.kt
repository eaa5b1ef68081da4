// Stand-in for commonmark's Heading node under its obfuscated name.
package Sb

typealias h_2 = org.commonmark.node.Heading
