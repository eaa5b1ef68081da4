// Stand-in for androidx.sqlite's SQLiteConnection under the name Room's open delegate uses.
package app.sqlite

typealias SQLiteConnection = sqlite.SqlConnection
