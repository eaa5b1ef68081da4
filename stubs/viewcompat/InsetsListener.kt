// Stand-in for androidx.core's OnApplyWindowInsetsListener, under the in-app code's name.
package viewcompat

typealias InsetsListener = androidx.core.view.OnApplyWindowInsetsListener
