// Stand-in for Firebase Sessions' registered subscriber entry: the subscriber.
package com.google.firebase.sessions.api

import subscriber.Subscriber

class RegisteredSubscriber(@JvmField val subscriber: Subscriber)
