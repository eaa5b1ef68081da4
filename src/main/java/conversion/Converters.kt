package conversion

import java.io.InputStream
import media.StreamArgs

/**
 * Converts a picked file to what is stored and sent of it.
 */
object Converters {
    @JvmStatic
    fun toStream(args: StreamArgs): InputStream = args.stream
}
