/*
 * Maps each FormatType ordinal to a case number for switches: curly 1, square 2, CSV 3, custom 4,
 * and any other constant 0.
 */
package logformat;

import com.blackbox.plog.pLogs.formatter.FormatType;

public abstract class FormatTypeSwitchMap {
    public static final int[] FORMAT_TYPE_MAPPING;

    static {
        int[] mapping = new int[FormatType.values().length];
        mapping[FormatType.FORMAT_CURLY.ordinal()] = 1;
        mapping[FormatType.FORMAT_SQUARE.ordinal()] = 2;
        mapping[FormatType.FORMAT_CSV.ordinal()] = 3;
        mapping[FormatType.FORMAT_CUSTOM.ordinal()] = 4;
        FORMAT_TYPE_MAPPING = mapping;
    }
}
