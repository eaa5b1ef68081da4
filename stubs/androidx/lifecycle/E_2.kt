// Stand-in for androidx.lifecycle's obfuscated name of MutableLiveData.
package androidx.lifecycle

typealias E_2<T> = MutableLiveData<T>
