// Stand-in for Room's transaction types.
package A0

enum class a0_2 { DEFERRED, IMMEDIATE, EXCLUSIVE }
