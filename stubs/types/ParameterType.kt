package types

// Stand-in for kotlin-reflect's type of a type parameter.
class ParameterType(val parameter: Any)
