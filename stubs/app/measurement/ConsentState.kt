// Stand-in for the measurement library's consent states.
package app.measurement

enum class ConsentState { UNINITIALIZED, POLICY, DENIED, GRANTED }
