// Stand-in for the measurement library's config keys.
package app.measurement

object ConfigKeys {
    const val deepLinkRetention = "deep_link_retention"
}
