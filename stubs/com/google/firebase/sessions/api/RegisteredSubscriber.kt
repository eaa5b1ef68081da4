// Stand-in for Firebase Sessions' registered subscriber entry: the subscriber.
package com.google.firebase.sessions.api

class RegisteredSubscriber(@JvmField val subscriber: SessionSubscriber)
