package androidx.sqlite

// Stand-in for androidx.sqlite's SQLiteConnection.
interface SQLiteConnection
