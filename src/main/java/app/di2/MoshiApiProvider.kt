/*
 * Supplies a new MoshiResponseFactory on each get call, wrapping the Moshi instance that
 * moshiProvider returns at that moment.
 */
package app.di2

import api.MoshiResponseFactory
import com.squareup.moshi.Moshi
import javax.inject.Provider

class MoshiApiProvider(
        @JvmField val module: AppModule,
        @JvmField val moshiProvider: Provider<*>
    ) : dagger.internal.Provider<Any?> {

        override fun get(): Any {
            val moshi = moshiProvider.get() as Moshi
            return MoshiResponseFactory(moshi)
        }
}
