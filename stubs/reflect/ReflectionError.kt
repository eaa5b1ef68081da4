package reflect

// Stand-in for kotlin-reflect's KotlinReflectionInternalError.
class ReflectionError(message: String) : Error(message)
