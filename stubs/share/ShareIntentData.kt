// Stand-in for share_plus's share: its activity and context.
package share

class ShareIntentData(@JvmField val kind: Int) {
    @JvmField var activity: Any? = null
    @JvmField var context: Any? = null
}
