// Stand-in for an outside session source.
package sessions

interface SessionSource
