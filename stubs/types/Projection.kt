package types

// Stand-in for kotlin-reflect's type projection.
class Projection(val type: Any?)
