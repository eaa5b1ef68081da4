package routing

import javax.inject.Provider

/**
 * Provides the session's scope as the message handlers see it.
 */
class MessageRouterFactory(vararg providers: Provider<*>) : RouterFactory(*providers)
