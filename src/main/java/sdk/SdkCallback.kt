package sdk

import util.DebugLog

/**
 * The SDK's completion handlers, built with the arity of their lambda and a kind: kind 10 logs how
 * init ended.
 */
class SdkCallback(private val arity: Int, private val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (cause != null) Core.logError("Galvenor init failed: $cause") else DebugLog.debug(Core, "Galvenor init finished")
    }

    companion object {
        @JvmField val describe: (Any?) -> CharSequence = { it.toString() }
    }
}
