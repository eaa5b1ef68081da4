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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun monitoringSectionsOfThisDeviceSendTheirLogsOnce() = runBlocking(Dispatchers.IO) {
        Core.initComponents(context)
        val settings = DependencyContainer.appModule.settings
        val device = MonitoringKeys.currentDeviceId()
        val repository = MonitoringRepository(MonitoringDaos(MonitoringDatabase(context, null)), Gson())
        assertEquals(emptySet<String>(), repository.readSavedRequestIds())
        val daos = MonitoringDaos(MonitoringDatabase(context, null))
        listOf("2024-01-01T09:00:00Z" to "before", "2024-01-01T10:30:00Z" to "inside").forEach { daos.sessionDao.insert(MonitoringEntity(it.first, it.second)) }
        settings.edit().putString(
            MobileConfigRepository.KEY_CONFIG,
            """{"monitoring":[{"deviceId":"$device","testGroupId":"r1","from":"2024-01-01T10:00:00Z","to":"2024-01-01T11:00:00Z"},
               {"deviceId":"other","testGroupId":"r2","from":"2024-01-01T10:00:00Z","to":"2024-01-01T11:00:00Z"}]}"""
        ).commit()
        val dependencies = InAppDependencies(
            MobileConfigRepository(settings, Gson()), MonitoringRepository(daos, Gson()), LogResponseDataManager(), LogRequestDataManager()
        )
        fetchMonitoringSections(dependencies)
        fetchMonitoringSections(dependencies)
        val sent = EventStore.galvenorDb.y().all().filter { it.eventType.operation == "MonitoringLogs" }.single()
        assertTrue(sent.body.contains("\"requestId\":\"r1\"") && sent.body.contains("2024-01-01T10:30Z inside") && !sent.body.contains("before"))
        assertEquals(setOf("r1"), DispatchingLambda(10, repository).invoke())
    }

    @Test
    fun targetingSetsReadyOrTheFailedStatus() = runBlocking {
        suspend fun check(targeting: Targeting, request: TargetingRequest): Triple<Boolean, Boolean, InAppStatusHolder> {
            val ready = Ref.BooleanRef()
            val failed = Ref.BooleanRef()
            val status = InAppStatusHolder()
            fetchTargeting(InApp(targeting), request, ready, failed, status)
            return Triple(ready.element, failed.element, status)
        }
        assertEquals(true to false, check(Targeting(setOf("c1"), "s1"), TargetingRequest("c1", setOf("s1"))).let { it.first to it.second })
        val geo = check(Targeting(setOf("c1"), null), TargetingRequest(null, null))
        assertTrue(geo.second && !geo.first)
        assertEquals(GeoFetchStatus.GEO_FETCH_ERROR, geo.third.geoState.status)
        val segments = check(Targeting(emptySet(), "s1"), TargetingRequest("c1", null))
        assertTrue(segments.second)
        assertEquals(CustomerSegmentationFetchStatus.SEGMENTATION_FETCH_ERROR, segments.third.segmentationState.status)
        assertEquals("No segments for segment targeting", segments.third.segmentationError!!.message)
        assertFalse(check(Targeting(setOf("c2"), null), TargetingRequest("c1", null)).first)
    }
}
