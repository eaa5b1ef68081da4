/*
 * Backs BaseRandom with the calling thread's ThreadLocalRandom, so each thread draws from its own
 * generator instead of a shared one.
 */
package random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

import randomness.BaseRandom

class ThreadRandom() : BaseRandom(0) {

    constructor(ignored: Int) : this()

    override val random: Random
        get() = ThreadLocalRandom.current()

    override fun nextInt(from: Int): Int = ThreadLocalRandom.current().nextInt(0, from)

}
