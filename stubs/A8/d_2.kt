// Stand-in for an outside source object the exchange holder wraps in mode 0.
package A8

class d_2
