// Stand-in for the analytics plugin, as its tasks name it.
package app.analytics

typealias AnalyticsPlugin = MessageApiImpl
