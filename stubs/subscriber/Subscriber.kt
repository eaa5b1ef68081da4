// Stand-in for Firebase Sessions' session subscriber: whether it collects data (f).
package subscriber

interface Subscriber {
    fun f(): Boolean
}
