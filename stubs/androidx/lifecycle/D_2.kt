// Stand-in for androidx.lifecycle's obfuscated name of MediatorLiveData.
package androidx.lifecycle

typealias D_2<T> = MediatorLiveData<T>
