package lookup

import naming.ClassIdentifier

// Stand-in for kotlin-reflect's ClassDeserializer.
object ClassLookup {
    val EXCLUDED = setOf(ClassIdentifier("kotlin", "Cloneable"))
}
