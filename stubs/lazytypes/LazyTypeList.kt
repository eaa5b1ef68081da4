package lazytypes

// Stand-in for kotlin-reflect's lazily computed type list.
class LazyTypeList(val compute: (() -> Any?)?)
