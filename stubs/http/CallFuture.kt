// Stand-in for the future of Retrofit's future call adapter.
package http

import java.util.concurrent.CompletableFuture

class CallFuture : CompletableFuture<Any?>()
