// Stand-in for Crashlytics' core, holding its controller.
package app.connection

class CrashReportHolder(@JvmField val controller: CrashController)
