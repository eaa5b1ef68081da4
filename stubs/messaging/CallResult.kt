// Stand-in for the Flutter engine's method result type.
package messaging

interface CallResult
