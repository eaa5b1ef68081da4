// Stand-in for a library string helper: join concatenates its parts.
package app.core3

object AuthorityBuilder {
    @JvmStatic
    fun join(first: String, second: String): String = first + second
}
