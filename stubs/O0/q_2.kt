// Stand-in for an outside event.
package O0

class q_2
