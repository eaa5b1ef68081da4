// Stand-in for commonmark's strikethrough delimiter processor under its obfuscated name.
package Ob

typealias a_2 = org.commonmark.ext.gfm.strikethrough.internal.StrikethroughDelimiterProcessor
