/*
 * Holds one shared java.util.logging Logger, created at class load, for the buffer package.
 */
package buffer;

import java.util.logging.Logger;

public abstract class IoLogger {
    public static final Logger LOGGER = Logger.getLogger("okio.Okio");
}
