// Stand-in for the standard library's platform random base: a Kotlin Random over a java.util.Random.
package randomness

abstract class BaseRandom(kind: Int) : kotlin.random.Random() {
    abstract val random: java.util.Random

    override fun nextBits(bitCount: Int): Int = random.nextInt().ushr(32 - bitCount) and (-bitCount shr 31)
}
