package app.di2

import api.MoshiResponseFactory
import inject.SourceProvider
import json.JsonSerializer
import providers.BindingProvider

class MoshiApiProvider(
        @JvmField val module: AppModule,
        @JvmField val moshiProvider: SourceProvider
    ) : BindingProvider {

        /**
         * Each get() wraps the serializer in a new factory.
         */
        override fun get(): Any {
            val moshi = moshiProvider.get() as JsonSerializer
            return MoshiResponseFactory(moshi)
        }
}
