// Stand-in for the standard library's MapsKt under an obfuscated name: l is toMutableMap.
package kotlin.collections;

import java.util.LinkedHashMap;
import java.util.Map;

public final class J_2 {
    public static <K, V> Map<K, V> l(Map<? extends K, ? extends V> map) {
        return new LinkedHashMap<>(map);
    }
}
