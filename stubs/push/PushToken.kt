// Stand-in for the push SDK's push token: a provider's token.
package push

data class PushToken(val provider: PushProvider, val token: String)
