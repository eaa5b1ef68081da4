package app.push

/**
 * Unsubscribing ends as subscribing does.
 */
typealias UnsubscriberCallback = SubscriberCallback
