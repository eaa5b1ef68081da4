// Stand-in for Markwon's default link resolver.
package links

class DefaultLinkHandler
