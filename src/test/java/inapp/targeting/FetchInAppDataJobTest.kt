/*
 * Tests two in-app functions. fetchMonitoringSections reads monitoring sections from the mobile
 * config stored in settings and queues a MonitoringLogs event for the sections of this device.
 * fetchTargeting sets a ready or failed flag from an InApp's targeting and a TargetingRequest, and
 * records the geo and segmentation statuses in an InAppStatusHolder. The first test shares one
 * MonitoringRepository between the fetches and a DispatchingLambda, so the request ids it saves
 * can be read back.
 */
package inapp.targeting

import app.dispatch.DispatchingLambda
import cloud.galvenor.mobile_sdk.inapp.domain.models.CustomerSegmentationFetchStatus
import cloud.galvenor.mobile_sdk.inapp.domain.models.GeoFetchStatus
import cloud.galvenor.mobile_sdk.inapp.domain.models.InApp
import cloud.galvenor.mobile_sdk.inapp.domain.models.Targeting
import cloud.galvenor.mobile_sdk.monitoring.data.room.MonitoringDatabase
import cloud.galvenor.mobile_sdk.monitoring.data.room.entities.MonitoringEntity
import com.google.gson.Gson
import config.MobileConfigRepository
import di.DependencyContainer
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import logs.LogRequestDataManager
import logs.LogResponseDataManager
import monitoring.MonitoringDaos
import monitoring.MonitoringRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import prefs.MonitoringKeys
import sdk.Core
import state.InAppStatusHolder
import state.TargetingRequest
import storage.EventStore

@RunWith(RobolectricTestRunner::class)
class FetchInAppDataJobTest {
    @Test
    fun monitoringSectionsOfThisDeviceSendTheirLogsOnce() = runBlocking(Dispatchers.IO) {
        val context = RuntimeEnvironment.getApplication()
        Core.initComponents(context)
        val settings = DependencyContainer.appModule.settings
        val daos = MonitoringDaos(MonitoringDatabase(context, null))
        val repository = MonitoringRepository(daos, Gson())
        // The repository starts with no saved request ids.
        assertEquals(emptySet<String>(), repository.readSavedRequestIds())
        // The section window runs from 10:00 to 11:00, so the 09:00 entry lies before it and the
        // 10:30 entry inside it.
        daos.sessionDao.insert(MonitoringEntity("2024-01-01T09:00:00Z", "before"))
        daos.sessionDao.insert(MonitoringEntity("2024-01-01T10:30:00Z", "inside"))
        val times = """"from":"2024-01-01T10:00:00Z","to":"2024-01-01T11:00:00Z""""
        // Both sections share the same window, but only the first names the current device, so
        // only r1 should be acted on.
        settings.edit().putString(
            MobileConfigRepository.KEY_CONFIG,
            """{"monitoring":[{"deviceId":"${MonitoringKeys.currentDeviceId()}","testGroupId":"r1",$times},{"deviceId":"other","testGroupId":"r2",$times}]}"""
        ).commit()
        val dependencies = InAppDependencies(MobileConfigRepository(settings, Gson()), repository, LogResponseDataManager(), LogRequestDataManager())
        // The fetch runs twice, and single() below requires exactly one MonitoringLogs event, so
        // the second call must not send r1 again.
        fetchMonitoringSections(dependencies)
        fetchMonitoringSections(dependencies)
        val body = EventStore.galvenorDb.eventsDao().all().single { it.eventType.operation == "MonitoringLogs" }.body
        // The body names request r1 and holds the entry from inside the window but not the one
        // before it.
        assertEquals(listOf(true, true, false), listOf("\"requestId\":\"r1\"", "10:30Z inside", "before").map { it in body })
        // The request ids read back through the lambda are exactly r1, not r2.
        assertEquals(setOf("r1"), DispatchingLambda(10, repository).invoke())
    }

    @Test
    fun targetingSetsReadyOrTheFailedStatus() = runBlocking {
        // Each case gets fresh flags and a fresh status holder, and returns the ready flag, the
        // failed flag, the geo status, the segmentation status and the segmentation error message.
        suspend fun check(targeting: Targeting, request: TargetingRequest): List<Any?> {
            val ready = Ref.BooleanRef()
            val failed = Ref.BooleanRef()
            val status = InAppStatusHolder()
            fetchTargeting(InApp(targeting), request, ready, failed, status)
            return listOf(ready.element, failed.element, status.geoState.status, status.segmentationState.status, status.segmentationError?.message)
        }
        // These are the statuses expected when no fetch error is recorded.
        val geo = GeoFetchStatus.GEO_NOT_FETCHED
        val segments = CustomerSegmentationFetchStatus.SEGMENTATION_NOT_FETCHED
        // Both the c1 value and the segment s1 match the request, so the in-app is ready and
        // nothing fails.
        assertEquals(listOf(true, false, geo, segments, null), check(Targeting(setOf("c1"), "s1"), TargetingRequest("c1", setOf("s1"))))
        // c2 does not match the request's c1, so neither flag is set and both statuses keep their
        // not-fetched values.
        assertEquals(listOf(false, false, geo, segments, null), check(Targeting(setOf("c2"), null), TargetingRequest("c1", null)))
        // The request has null where the targeting expects c1, so the fetch fails with
        // GEO_FETCH_ERROR.
        assertEquals(listOf(false, true, GeoFetchStatus.GEO_FETCH_ERROR, segments, null), check(Targeting(setOf("c1"), null), TargetingRequest(null, null)))
        // The targeting asks for segment s1 but the request has no segments, so the fetch fails
        // with SEGMENTATION_FETCH_ERROR and an error message.
        assertEquals(
            listOf(false, true, geo, CustomerSegmentationFetchStatus.SEGMENTATION_FETCH_ERROR, "No segments for segment targeting"),
            check(Targeting(emptySet(), "s1"), TargetingRequest("c1", null))
        )
    }
}
