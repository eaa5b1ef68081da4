// Stand-in for Markwon's core plugin, the plugin whose text listeners the linkify part joins.
package theme

typealias CorePlugin = Z8.c_2
