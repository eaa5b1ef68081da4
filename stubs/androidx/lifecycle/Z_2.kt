// Stand-in for androidx.lifecycle's obfuscated name of ViewModel.
package androidx.lifecycle

typealias Z_2 = ViewModel
