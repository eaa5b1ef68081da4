// Stand-in for Crashlytics' report.
package B5

class O0_2(val sdkVersion: String, val gmpAppId: String, val installationUuid: String)
