package theme;

import android.content.Context;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

public final class ThemeAttributes {
    /**
     * Math.round gives 5.
     */
    public static final int DEFAULT_SCALE = (int) Math.round(5.1000000000000005);
    public final boolean available;
    public final int height;
    public final int width;
    public final int cornerRadius;
    public final float density;

    /**
     * Values are read once into final fields, so later theme changes are not reflected.
     */
    public ThemeAttributes(Context context) {
        boolean available = MaterialAttributes.resolveBoolean(context, 2130969018, false);
        int height = MaterialColors.getColor(context, 2130969017, 0);
        int width = MaterialColors.getColor(context, 2130969016, 0);
        int cornerRadius = MaterialColors.getColor(context, 2130968881, 0);
        // Physical pixels per dp, for example 2.0 on an xhdpi screen.
        float density = context.getResources().getDisplayMetrics().density;
        this.available = available;
        this.height = height;
        this.width = width;
        this.cornerRadius = cornerRadius;
        this.density = density;
    }
}
