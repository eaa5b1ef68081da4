// Stand-in for androidx.core's WindowInsetsCompat, under the in-app code's name.
package viewcompat

typealias WindowInsetsWrapper = androidx.core.view.WindowInsetsCompat
