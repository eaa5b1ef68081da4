package sqlite

// Stand-in for androidx.sqlite's SQLiteConnection.
interface SqlConnection
