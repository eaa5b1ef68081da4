// Stand-in for Crashlytics' report JSON encoder (a): reports as JSON through Gson.
package C5

import com.google.gson.Gson

class a_2 {
    private val gson = Gson()

    fun y(value: Any): String = gson.toJson(value)

    companion object {
        @JvmField val a = a_2()
    }
}
