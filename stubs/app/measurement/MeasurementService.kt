// Stand-in for the measurement service: its hub (if any), its worker and its event logger.
package app.measurement

class MeasurementService(@JvmField val hub: MeasurementHub?) {
    @JvmField val logger = EventLogger()
    private val worker = hub?.worker ?: MeasurementHub.Worker()

    fun scheduler() = worker
}
