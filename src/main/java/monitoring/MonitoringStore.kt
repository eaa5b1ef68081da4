package monitoring

import com.google.gson.Gson

/** Where monitoring data is kept, with the JSON parser it uses. */
interface MonitoringStore {
    val jsonParser: Gson
}
