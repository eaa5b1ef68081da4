// Stand-in for Markwon's LinkResolverDef, the configuration's default link resolver.
package io.noties.markwon

class LinkResolverDef
