package com.google.firebase.messaging

// Stand-in for Firebase's RemoteMessage (firebase-messaging is an AAR).
class RemoteMessage(val data: Map<String, String>)
