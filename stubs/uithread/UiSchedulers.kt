// Stand-in for RxAndroid's schedulers: main runs its work on the main looper.
package uithread

import android.os.Handler
import android.os.Looper
import io.reactivex.rxjava3.schedulers.Schedulers

object UiSchedulers {
    @JvmStatic
    fun main() = Schedulers.from { Handler(Looper.getMainLooper()).post(it) }
}
