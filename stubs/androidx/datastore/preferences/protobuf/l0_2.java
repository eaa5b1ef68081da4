// Stand-in for the obfuscated theme attribute and file size helpers.
package androidx.datastore.preferences.protobuf;

import android.content.Context;
import android.text.format.Formatter;
import android.util.TypedValue;

public class l0_2 {
    public static boolean s0(Context context, int attr, boolean defaultValue) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true) && value.type == TypedValue.TYPE_INT_BOOLEAN) {
            return value.data != 0;
        }
        return defaultValue;
    }

    public static String G(Context context, long size) {
        return Formatter.formatShortFileSize(context, size);
    }
}
