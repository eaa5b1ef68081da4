// Stand-in for commonmark's FencedCodeBlock node under its obfuscated name.
package Sb

typealias f = org.commonmark.node.FencedCodeBlock
