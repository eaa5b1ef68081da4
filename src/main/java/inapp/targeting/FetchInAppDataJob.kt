/*
 * Runs two in-app steps as suspend extensions on a coroutine scope. fetchMonitoringSections keeps
 * the config's monitoring sections for the current device whose test group id is not yet in the
 * saved request ids, stores each such id, then sends each section's logs in its own async job and
 * waits for all of them. fetchTargeting fetches and checks targeting, reporting through
 * caller-owned BooleanRef flags; geo and segmentation failures are recorded and swallowed, and any
 * other failure is logged and rethrown.
 */
package inapp.targeting

import cloud.galvenor.mobile_sdk.inapp.domain.models.CustomerSegmentationError
import cloud.galvenor.mobile_sdk.inapp.domain.models.CustomerSegmentationFetchStatus
import cloud.galvenor.mobile_sdk.inapp.domain.models.GeoError
import cloud.galvenor.mobile_sdk.inapp.domain.models.GeoFetchStatus
import cloud.galvenor.mobile_sdk.inapp.domain.models.InApp
import cloud.galvenor.mobile_sdk.monitoring.data.repositories.RequestIdsTypeToken
import cloud.galvenor.mobile_sdk.utils.LoggingExceptionHandler
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import logging.InAppLogger
import prefs.MonitoringKeys
import state.InAppStatusHolder
import state.TargetingRequest
import storage.saveRequestIds
import tasks.sendMonitoringLogs

/**
 * Loads the monitoring sections meant for this device, stores the request ids of the sections
 * not handled yet and sends the logs of each such section in parallel.
 */
internal suspend fun CoroutineScope.fetchMonitoringSections(
    dependencies: InAppDependencies,
) {
    with(dependencies) {
        val initializationLog = monitoringRepository.getInitializationLog()
        val updateLog = monitoringRepository.getUpdateLog()
        val monitoringSections = mobileConfigRepository.getMonitoringSection()
        // A null or empty section list yields no work, so nothing is saved or sent.
        val deviceSections =
            if (monitoringSections.isNullOrEmpty()) {
                emptyList()
            } else {
                monitoringSections.filter { it.deviceId == MonitoringKeys.currentDeviceId() }
            }
        // Skip sections whose request id is already stored
        val newSections =
            deviceSections.filter { section ->
                val requestIds = LoggingExceptionHandler.runCatching(HashSet<String>()) { monitoringRepository.readSavedRequestIds() }
                // The section's test group id is what gets compared with the saved request ids,
                // and the saved set is read again for every section.
                section.testGroupId !in requestIds
            }
        // Each pass reads the saved set again and adds one id before writing it back, so earlier
        // ids are kept only if saveRequestIds writes where readSavedRequestIds reads.
        newSections.forEach { section ->
            val requestIds = LoggingExceptionHandler.runCatching(HashSet<String>()) { monitoringRepository.readSavedRequestIds() }
            requestIds.add(section.testGroupId)
            val json =
                monitoringRepository.gson.toJson(
                    requestIds,
                    RequestIdsTypeToken().type,
                )
            // A save failure is caught here, so that section's logs are still sent.
            LoggingExceptionHandler.runCatching { saveRequestIds(json) }
        }
        newSections
            .map { section ->
                val logs = monitoringRepository.getLogsBetween(section.from, section.to)
                // awaitAll waits for every send and fails with the first failure among them.
                async {
                    sendMonitoringLogs(dependencies, logs, initializationLog, updateLog, section)
                }
            }.awaitAll()
    }
}

/**
 * Fetch targeting info from InApp and check targeting.
 */
internal suspend fun CoroutineScope.fetchTargeting(
    inApp: InApp,
    targetingRequest: TargetingRequest,
    readyToLoadContentOptionsHolder: Ref.BooleanRef,
    isGeoOrCustomerSegmentationFailed: Ref.BooleanRef,
    inAppStatusDependencies: InAppStatusHolder,
) {
    // runCatching also catches CancellationException, which reaches the else branch and is
    // rethrown.
    runCatching {
        inApp.targeting.fetchTargetingInfo(targetingRequest)
        // If fetching or checking throws, this flag keeps the value the caller set before.
        readyToLoadContentOptionsHolder.element = inApp.targeting.checkTargeting(targetingRequest)
    }.onFailure { exception ->
        when (exception) {
            is GeoError -> {
                isGeoOrCustomerSegmentationFailed.element = true
                inAppStatusDependencies.geoState.setGeoStatus(GeoFetchStatus.GEO_FETCH_ERROR)
                InAppLogger.logError(this, "Error fetching geo", exception)
            }
            is CustomerSegmentationError -> {
                isGeoOrCustomerSegmentationFailed.element = true
                inAppStatusDependencies.segmentationState.setCustomerSegmentationStatus(
                    CustomerSegmentationFetchStatus.SEGMENTATION_FETCH_ERROR,
                )
                inAppStatusDependencies.onSegmentationError(exception)
            }
            else -> {
                InAppLogger.logError(this, exception.message.orEmpty(), exception)
                throw exception
            }
        }
    }
}
