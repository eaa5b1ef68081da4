// Stand-in for datatransport's transport factory in its wiring: context, clock and scheduler.
package app.transport

import app.core.ContextFactory
import app.scheduling.SchedulerFactory

class TransportFactory(@JvmField val context: ContextFactory, @JvmField val clock: Any, @JvmField val scheduler: SchedulerFactory)
