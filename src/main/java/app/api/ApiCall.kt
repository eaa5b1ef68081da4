package app.api

import app.push.Inviter

/**
 * An API call of the inviter: kind 4 accepts the invitation [value].
 */
class ApiCall(private val value: String, private val inviter: Inviter, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = inviter.api.acceptInvite(value)
}
