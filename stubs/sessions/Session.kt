// Stand-in for an outside session.
package sessions

interface Session
