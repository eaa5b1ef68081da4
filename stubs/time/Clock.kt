// Stand-in for Play services' Clock.
package time

interface Clock
