// Stand-in for commonmark's Strikethrough node under its obfuscated name.
package Nb

typealias a_2 = org.commonmark.ext.gfm.strikethrough.Strikethrough
