// Stand-in for Firebase Sessions' session subscriber.
package subscriber

interface Subscriber
