package com.fensanix.sdk.model.pojo.rate

/**
 * The rating form of the chat's settings: the icons and scale of its bar, the prompt, and the
 * answers shown after a good and after a bad rate.
 */
class RateSettings(
    private val icon: Icon,
    private val scale: Scale,
    private val prompt: String,
    private val goodAnswer: String,
    private val badAnswer: String
) {
    fun badAnswer() = badAnswer

    fun prompt() = prompt

    fun goodAnswer() = goodAnswer

    fun scale() = scale

    fun icon() = icon

    enum class Icon {
        STAR, SMILE;

        fun value() = name.lowercase()
    }

    /** The points of the bar. */
    enum class Scale {
        TWO, THREE, FIVE;

        fun value() = name.lowercase()
    }

    /** A rate, from bad to good. */
    enum class Rate {
        BAD, BAD_NORMAL, NORMAL, GOOD_NORMAL, GOOD;

        fun value() = name.lowercase()
    }
}
