// Stand-in for Markwon's plugin base under its obfuscated name.
package Y8

typealias a_2 = markdown.MarkdownPlugin
