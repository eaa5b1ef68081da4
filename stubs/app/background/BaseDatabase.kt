package app.background

// Stand-in for Room's RoomDatabase under the name the monitoring database uses.
typealias BaseDatabase = androidx.room.RoomDatabase
