/*
 * Runs one of five jobs chosen by `kind` and returns its result. Kind 0 fetches Crashlytics
 * settings over HTTP and returns the parsed JSON, or null on an I/O failure. Kind 1 marks an
 * `ActivationState`, and kind 2 sends a `ReportQueue`'s queued items. Kind 3 reads a stored id
 * counter from the work database and advances it. Any other kind reports whether a previous crash
 * happened, using a marker file or the current session's native crash data.
 */
package app.settings

import android.util.Log
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.Preference
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import app.core3.TaskHolder
import androidx.work.impl.utils.IdGenerator
import com.google.firebase.crashlytics.internal.network.HttpGetRequest
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers
import com.google.firebase.crashlytics.internal.settings.DefaultSettingsSpiCall
import com.google.firebase.crashlytics.internal.settings.SettingsController
import com.google.firebase.crashlytics.internal.settings.SettingsRequest
import com.google.firebase.crashlytics.internal.persistence.FileStore
import io.appmetrica.analytics.impl.ActivationState
import io.appmetrica.analytics.impl.ReportQueue
import java.io.File
import java.io.IOException
import java.util.concurrent.Callable
import org.json.JSONObject

/**
 * `payload` is cast to the type its branch expects, so a mismatched `kind` and `payload` throws
 * `ClassCastException` inside `call`.
 */
class SettingsTask(
  @JvmField val kind: Int,
  @JvmField val payload: Any?,
) : Callable<Any?> {
  override fun call(): Any? {
    return when (kind) {
  0 -> {
    val loader = (payload as TaskHolder).value as SettingsController
    val settingsCall = loader.settingsSpiCall as DefaultSettingsSpiCall
    val request = loader.settingsRequest as SettingsRequest
    val url = settingsCall.url
    CrashlyticsWorkers.checkBlockingThread()
    // Stays null when the request throws `IOException`, so branch 0 returns null instead of
    // failing on network errors.
    var settingsJson: JSONObject? = null
    try {
      val queryParams = DefaultSettingsSpiCall.getQueryParamsFor(request)
      val httpRequest = HttpGetRequest(url, queryParams)
      httpRequest.header("User-Agent", "Crashlytics Android SDK/19.4.4")
      httpRequest.header("X-CRASHLYTICS-DEVELOPER-TOKEN", "YOUR_CRASHLYTICS_DEVELOPER_TOKEN")
      // The headers taken from `request` are applied after the two fixed headers.
      DefaultSettingsSpiCall.applyHeadersTo(httpRequest, request)
      val requestMessage = "Requesting settings from $url"
      if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
        Log.d("FirebaseCrashlytics", requestMessage, null)
      }
      val paramsMessage = "Settings query params were: $queryParams"
      if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
        Log.v("FirebaseCrashlytics", paramsMessage, null)
      }
      // `handleResponse` turns the response into the returned JSON; exceptions other than
      // `IOException` propagate to the caller of `call`.
      settingsJson = settingsCall.handleResponse(httpRequest.execute())
    } catch (e: IOException) {
      Log.e("FirebaseCrashlytics", "Settings request failed.", e)
    }
    settingsJson
  }
  1 -> {
    ActivationState.markActivated(payload as ActivationState)
  }
  2 -> {
    (payload as ReportQueue).sendQueued()
  }
  3 -> {
    val workDatabase = (payload as IdGenerator).workDatabase as WorkDatabase
    val storedId = workDatabase.preferenceDao().getLongValue("next_alarm_manager_id")
    // A missing preference counts as 0, so the first call returns 0 and stores 1.
    val currentId = storedId?.toInt() ?: 0
    // Wraps around to 0 once the id reaches Int.MAX_VALUE
    val nextId = if (currentId != Int.MAX_VALUE) currentId + 1 else 0
    // Stores the next id before returning the current one. For example, stored 5 returns 5 and
    // leaves 6, and stored `Int.MAX_VALUE` returns that value and leaves 0.
    workDatabase.preferenceDao().insertPreference(Preference("next_alarm_manager_id", nextId.toLong()))
    currentId
  }
  else -> {
    val connectionManager = (payload as CrashlyticsCore).controller
    CrashlyticsWorkers.checkBackgroundThread()
    val filePair = connectionManager.crashMarker
    val fileStore = filePair.fileStore as FileStore
    val fileName = filePair.markerName as String
    // The marker path is the file store's directory joined with the marker name.
    val markerExists = File(fileStore.directory as File?, fileName).exists()
    if (markerExists) {
      if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
        val readValue = null
        Log.v("FirebaseCrashlytics", "Found previous crash marker.", readValue)
      }
      val fileStore2 = filePair.fileStore as FileStore
      // Deleting the marker means a later call only returns true if a new marker was written or
      // the session check succeeds.
      File(fileStore2.directory as File?, fileName).delete()
      true
    } else {
      // No marker file: look for crash data of the current session instead.
      val omUid = connectionManager.getCurrentSessionId()
      // A null session id short-circuits to false without querying the native component.
      omUid != null && connectionManager.nativeComponent.hasCrashDataForSession(omUid)
    }
  }
}
  }
}
