// Stand-in for emoji2's obfuscated thread factory: threads carry the given name.
package androidx.emoji2.text

import java.util.concurrent.ThreadFactory

class a_2(kind: Int, private val name: String) : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread = Thread(runnable, name)
}
