// Stand-in for commonmark's ThematicBreak node under its obfuscated name.
package Sb

typealias w_2 = org.commonmark.node.ThematicBreak
