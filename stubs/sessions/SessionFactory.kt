// Stand-in for an outside session factory.
package sessions

interface SessionFactory {
    fun createSessionFor(registry: SessionRegistry?): Session
}
