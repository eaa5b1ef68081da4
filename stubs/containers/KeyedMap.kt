// Stand-in for androidx's ArrayMap, as FCM's request deduplicator names it.
package containers

typealias KeyedMap = java.util.HashMap<Any?, Any?>
