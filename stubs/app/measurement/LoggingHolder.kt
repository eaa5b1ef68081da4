// Stand-in for the measurement library's holder of its hub, for logging.
package app.measurement

class LoggingHolder(hub: MeasurementHub) : app.common.ValueHolder(hub)
