package app.push

import app.scheduling.ExecutorHolder
import app.storage.ProfileStorage
import network.MediaApi

/**
 * Subscribes a site's client to push notifications, or unsubscribes it.
 */
class Subscriber(
    val clientId: String,
    val siteId: String,
    val storage: ProfileStorage,
    val executors: ExecutorHolder,
    val api: MediaApi
)
