// Stand-in for Markwon's link click listener.
package f9

class a_2
