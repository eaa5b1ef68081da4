// Stand-in for Firebase Sessions' registered subscriber entry (a: the subscriber).
package y5

import subscriber.Subscriber

class i(@JvmField val a: Subscriber)
