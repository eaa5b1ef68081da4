package com.fensanix.sdk.model.pojo.push

/**
 * The device that gets the chat's push notifications, by its push token.
 */
data class Device(val token: String, val platform: String = "android") {
    fun summary() = "$platform, token=$token"
}
