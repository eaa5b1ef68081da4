package pkg

import naming.ClassIdentifier

// Stand-in for kotlin-reflect's deserialized package scope.
class PackageScopeImpl(val classFinder: ClassFinder) {
    class ClassFinder(val classesById: LinkedHashMap<ClassIdentifier, Any?>)
}
