package app.galvenor.tasks

// Stand-in for kotlin-reflect's member index of a proto class.
class MemberIndex(val functions: Map<String, Any?>, val properties: Map<String, Any?>)
