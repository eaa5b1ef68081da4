/*
 * Gives the Gson instance that a monitoring store parses JSON with.
 */
package monitoring

import com.google.gson.Gson

interface MonitoringStore {
    val jsonParser: Gson
}
