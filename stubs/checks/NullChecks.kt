// Stand-in for RxJava's ObjectHelper, as the export task names it.
package checks

typealias NullChecks = Checks
