/*
 * Names are the sets given here, not read from protos.
 */
package app.galvenor.tasks

import deserialized.ProtoContext

// Stand-in for kotlin-reflect's DeserializedMemberScope.
class MemberScope(val context: ProtoContext, private val functions: Set<String>, private val variables: Set<String>) {
    fun functionNames(): Set<String> = functions

    fun variableNames(): Set<String> = variables
}
