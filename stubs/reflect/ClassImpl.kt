package reflect

// Stand-in for kotlin-reflect's KClassImpl.
class ClassImpl(@JvmField val jClass: Class<*>)
