// Stand-in for kotlin-reflect's internal error.
package app.reflect

class ReflectionInternalError(message: String) : Error(message)
