// Stand-in for Firebase Sessions' FirebaseSessions: the app and the sessions settings.
package com.google.firebase.sessions

import com.google.firebase.FirebaseApp
import com.google.firebase.sessions.settings.SessionsSettings

class FirebaseSessions(@JvmField val firebaseApp: FirebaseApp, @JvmField val settings: SessionsSettings)
