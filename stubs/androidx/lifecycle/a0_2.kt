// Stand-in for an obfuscated androidx lifecycle handle.
package androidx.lifecycle

class a0_2
