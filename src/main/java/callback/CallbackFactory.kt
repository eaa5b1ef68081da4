package callback

/**
 * A plugin's callback codec, by [kind].
 */
class CallbackFactory(@JvmField val kind: Int)
