package comparison;

import kotlin.comparisons.ComparisonsKt;

// Stand-in for the stdlib's compareValues under a renamed class.
public final class Comparisons {
    public static <T extends Comparable<?>> int compareValues(T a, T b) {
        return ComparisonsKt.compareValues(a, b);
    }
}
