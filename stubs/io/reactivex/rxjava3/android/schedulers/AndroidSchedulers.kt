// Stand-in for RxAndroid's AndroidSchedulers: mainThread runs its work on the main looper.
package io.reactivex.rxjava3.android.schedulers

import android.os.Handler
import android.os.Looper
import io.reactivex.rxjava3.schedulers.Schedulers

object AndroidSchedulers {
    @JvmStatic
    fun mainThread() = Schedulers.from { Handler(Looper.getMainLooper()).post(it) }
}
