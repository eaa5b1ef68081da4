// Stand-in for datatransport's scheduler in its wiring: the context it schedules for.
package app.scheduling

import app.core.ContextFactory

class SchedulerFactory(@JvmField val context: ContextFactory)
