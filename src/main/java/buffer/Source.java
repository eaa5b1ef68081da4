/*
 * Declares a closeable byte origin that reads into a Buffer, bounded by byteCount, with a Timeout.
 */
package buffer;

import java.io.Closeable;

public interface Source extends Closeable {
    Timeout timeout();

    long read(Buffer buffer, long byteCount);
}
