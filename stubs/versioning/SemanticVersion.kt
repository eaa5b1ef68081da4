package versioning

// Stand-in for androidx.window's Version.
class SemanticVersion(val major: Int, val minor: Int, val patch: Int)
