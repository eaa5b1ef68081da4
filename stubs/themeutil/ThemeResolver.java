// Stand-in for the UI library's theme attribute resolver.
package themeutil;

import android.content.Context;
import android.util.TypedValue;

public final class ThemeResolver {
    public static int resolveInt(Context context, int attr, int defaultValue) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attr, value, true) ? value.data : defaultValue;
    }
}
