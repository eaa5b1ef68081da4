/*
 * Holds one static raw HashMap, created at class load and shared by all callers.
 */
package lifecycle;

import java.util.HashMap;

public abstract class ValueCache {
    public static final HashMap cache = new HashMap<>();
}
