// Stand-in for the push SDK's init tracker under its obfuscated name.
package s1

object d_2 {
    @JvmStatic
    fun a(stage: b_2) = sdk.InitTracker.markStage(stage)
}
