/*
 * An IOException for data store errors, built from a message plus either a cause or an Int.
 */
package app.support

import java.io.IOException

public class DataStoreIOException : IOException {
    constructor(message: String?, cause: Throwable?) : super(message, cause)

    constructor(message: String, mask: Int) : super(message, null)
}
