// Stand-in for androidx.lifecycle's ViewModelProvider: Factory.create(modelClass) makes the view model.
package androidx.lifecycle

class ViewModelProvider {
    interface Factory {
        fun <T : ViewModel> create(modelClass: Class<T>): T
    }
}
