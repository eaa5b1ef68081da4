package com.fensanix.sdk.model.pojo.rate

/**
 * The rating form of the chat's settings: the icons and scale of its bar, the prompt, and the
 * answers shown after a good and after a bad rate.
 */
class RateSettings(
    private val icon: Icon,
    private val scale: c_2,
    private val prompt: String,
    private val goodAnswer: String,
    private val badAnswer: String
) {
    fun a() = badAnswer

    fun d() = prompt

    fun e() = goodAnswer

    fun f() = scale

    fun g() = icon

    enum class Icon {
        STAR, SMILE;

        fun b() = name.lowercase()
    }

    /** The points of the bar. */
    enum class c_2 {
        TWO, THREE, FIVE;

        fun b() = name.lowercase()
    }

    /** A rate, from bad to good. */
    enum class b_2 {
        BAD, BAD_NORMAL, NORMAL, GOOD_NORMAL, GOOD;

        fun b() = name.lowercase()
    }
}
