// Stand-in for Play services measurement's scheduler.
package measurement

interface Scheduler
