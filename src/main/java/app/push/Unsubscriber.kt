package app.push

/**
 * Unsubscribing takes the same client, site and API as subscribing.
 */
typealias Unsubscriber = Subscriber
