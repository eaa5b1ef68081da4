package routing

import E9.a_2

/**
 * Provides the session's scope as the message handlers see it.
 */
class MessageRouterFactory(vararg providers: a_2<*>) : RouterFactory(*providers)
