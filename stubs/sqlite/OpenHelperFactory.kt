// Stand-in for androidx.sqlite's open helper factory.
package sqlite

interface OpenHelperFactory {
    fun create(configuration: OpenHelperConfiguration): OpenHelper
}
