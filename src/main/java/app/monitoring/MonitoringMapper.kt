package app.monitoring

import app.convert.Converter
import app.log.LogResponse
import cloud.galvenor.mobile_sdk.monitoring.data.room.entities.MonitoringEntity

internal object MonitoringMapper {

    /**
     * Builds a LogResponse from a stored monitoring entity; its time goes through Converter.
     */
    fun fromEntity(monitoringEntity: MonitoringEntity): LogResponse {
        return LogResponse(
            zonedDateTime = Converter.convert(monitoringEntity.time),
            log = monitoringEntity.log
        )
    }
}
