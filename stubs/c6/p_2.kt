// Stand-in for Firebase Sessions' FirebaseSessions: the app (a) and the sessions settings (b).
package c6

class p_2(@JvmField val a: n5.g_2, @JvmField val b: SessionsSettings)
