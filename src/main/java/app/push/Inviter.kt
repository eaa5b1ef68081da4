package app.push

import app.scheduling.ExecutorHolder
import network.MediaApi

/**
 * Accepts chat invitations through [api].
 */
class Inviter(val executors: ExecutorHolder, val api: MediaApi)
