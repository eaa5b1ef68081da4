// Stand-in for Firebase Sessions' SessionSubscriber: whether it collects data.
package subscriber

interface Subscriber {
    val isDataCollectionEnabled: Boolean
}
