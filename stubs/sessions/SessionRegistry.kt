// Stand-in for an outside session registry.
package sessions

class SessionRegistry
