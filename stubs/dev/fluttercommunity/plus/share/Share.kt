// Stand-in for share_plus's Share: its activity and context.
package dev.fluttercommunity.plus.share

class Share {
    @JvmField var activity: Any? = null
    @JvmField var context: Any? = null
}
