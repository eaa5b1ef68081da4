// Stand-in for Markwon's linkify text-added listener, which the linkify plugin adds to CorePlugin.
package io.noties.markwon.linkify

class LinkifyTextAddedListener
