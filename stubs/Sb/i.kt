// Stand-in for commonmark's HtmlBlock node under its obfuscated name.
package Sb

typealias i = org.commonmark.node.HtmlBlock
