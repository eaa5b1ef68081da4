// Stand-in for Crashlytics' app settings.
package app.settings

class AppSettings
