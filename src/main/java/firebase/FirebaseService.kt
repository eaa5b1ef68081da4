package firebase

/** The push service handed to init that converts Firebase pushes and gives their tokens. */
data class FirebaseService(val key: String = FirebaseProvider.KEY)
