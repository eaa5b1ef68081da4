// Stand-in for an obfuscated type the measurement service environment hands out (getLifecycleHandle).
package androidx.lifecycle

class a0_2
