/*
 * Keeps one MutableLiveData per key in a concurrent map, created on first use by getOrCreate or
 * put and handed out as read-only LiveData. Writes use setValue on the main thread and postValue
 * elsewhere, since LiveData allows setValue only on the main thread. clear pushes null to every
 * entry before dropping them, so current observers see null, while later lookups get new LiveData
 * objects.
 */
package app.livedata

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import java.util.concurrent.ConcurrentHashMap

class LiveDataMap<K, V> {

    private val liveDataMap = ConcurrentHashMap<K, MutableLiveData<V>>()

    private val isMainThread: Boolean
        get() = Thread.currentThread() == Looper.getMainLooper().thread

    fun clear() {
        if (isMainThread) {
            liveDataMap.forEach { (_, value) ->
                value.value = null
            }
        } else {
            liveDataMap.forEach { (_, value) ->
                value.postValue(null)
            }
        }
        liveDataMap.clear()
    }

    fun getOrCreate(key: K, default: V? = null): LiveData<V> {
        var liveData = liveDataMap[key]

        if (liveData == null) {
            liveData = MutableLiveData()
            if (isMainThread) {
                liveData.value = default
            } else {
                liveData.postValue(default)
            }
            liveDataMap[key] = liveData
        }

        return liveData
    }


    public fun put(key: K, value: V) {
        var liveData = liveDataMap[key]
        if (liveData == null) {
            liveData = MutableLiveData()
            liveDataMap[key] = liveData
        }
        if (isMainThread) {
            liveData.value = value
        } else {
            liveData.postValue(value)
        }
    }
}
