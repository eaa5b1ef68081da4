// Stand-in for Crashlytics' core, holding its report controller.
package app.core3

class SettingsHelper(@JvmField val controller: Any?)
