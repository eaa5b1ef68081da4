package app.di2

import api.MoshiResponseFactory
import com.squareup.moshi.Moshi
import javax.inject.Provider
import providers.BindingProvider

class MoshiApiProvider(
        @JvmField val module: AppModule,
        @JvmField val moshiProvider: Provider<*>
    ) : BindingProvider {

        /**
         * Each get() wraps the serializer in a new factory.
         */
        override fun get(): Any {
            val moshi = moshiProvider.get() as Moshi
            return MoshiResponseFactory(moshi)
        }
}
