/*
 * Reads several theme attributes from a Context once, at construction, and keeps them with the
 * display density as immutable fields.
 */
package theme;

import android.content.Context;

import com.fensanix.sdk.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

public final class ThemeAttributes {
    /**
     * Math.round of 5.1000000000000005 gives the long 5, which the cast narrows to int.
     */
    public static final int DEFAULT_SCALE = (int) Math.round(5.1000000000000005);
    public final boolean available;
    public final int height;
    public final int width;
    public final int cornerRadius;
    public final float density;

    public ThemeAttributes(Context context) {
        boolean available = MaterialAttributes.resolveBoolean(context, R.attr.available, false);
        // Height, width and corner radius are read through the color resolver, so each holds the
        // raw resolved int, or 0 when the attribute is absent.
        int height = MaterialColors.getColor(context, R.attr.height, 0);
        int width = MaterialColors.getColor(context, R.attr.width, 0);
        int cornerRadius = MaterialColors.getColor(context, R.attr.cornerRadius, 0);
        // The display scale factor: for example 2.0 when one dp spans two pixels.
        float density = context.getResources().getDisplayMetrics().density;
        this.available = available;
        this.height = height;
        this.width = width;
        this.cornerRadius = cornerRadius;
        this.density = density;
    }
}
