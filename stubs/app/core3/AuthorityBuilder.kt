// Stand-in for a library string helper: join, combine and concat concatenate their parts.
package app.core3

object AuthorityBuilder {
    @JvmStatic
    fun join(first: String, second: String): String = first + second

    @JvmStatic
    fun combine(first: String, second: String): String = first + second

    @JvmStatic
    fun concat(vararg parts: Any?): String = parts.joinToString("")
}
