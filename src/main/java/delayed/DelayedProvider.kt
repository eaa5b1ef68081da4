package delayed

import app.scheduling.ExecutorHolder
import app.transmitter.MessageTransmitter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.internal.Provider

/**
 * Provides the module's object by [kind]: 4 the JSON serializer, 5 the schedulers, else the
 * message transmitter.
 */
class DelayedProvider(private val kind: Int, private val module: Any?) : Provider<Any?> {
    override fun get(): Any = when (kind) {
        4 -> Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        5 -> ExecutorHolder()
        else -> MessageTransmitter()
    }
}
