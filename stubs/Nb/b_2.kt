// Stand-in for commonmark's StrikethroughExtension, whose own constructor is private.
package Nb

class b_2
