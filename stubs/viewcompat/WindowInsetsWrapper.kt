// Stand-in for androidx.core's WindowInsetsCompat, the one in S.
package viewcompat

typealias WindowInsetsWrapper = S.w0_2
