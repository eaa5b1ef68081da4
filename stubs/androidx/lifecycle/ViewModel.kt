// Stand-in for androidx.lifecycle.ViewModel: the base type of the screens' view models.
package androidx.lifecycle

abstract class ViewModel
