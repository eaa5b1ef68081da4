/*
 * Returns the union of two name sets. With caseIndex 0 it joins the indexed function keys with the
 * scope's function names; with any other index it joins property keys with variable names. A name
 * found in both appears once.
 */
package app.galvenor.tasks

import kotlin.jvm.internal.Lambda

class MapKeysSupplier (
    @JvmField val firstArg: MemberIndex,
    @JvmField val secondArg: MemberScope,
    @JvmField val caseIndex: Int
): Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {

        when (caseIndex) {
            0 -> {

                val arg0 = firstArg.functions.keys
                val arg1 = secondArg.functionNames()

                return arg0 + arg1
            }
            else -> {

                val arg0 = firstArg.properties.keys
                val arg1 = secondArg.variableNames()

                return arg0 + arg1
            }
        }
    }
}
