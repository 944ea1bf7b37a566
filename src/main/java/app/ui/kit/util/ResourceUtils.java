package app.ui.kit.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;

/**
 * Resource helpers shared by the widgets.
 */
public class ResourceUtils {

    /**
     * Merges two drawables into one image, the second drawn over the first.
     */
    public static Drawable combineDrawables(Drawable bottom, Drawable top) {
        // Index 0 is drawn first, so top covers bottom.
        return new LayerDrawable(new Drawable[]{bottom, top});
    }

    /**
     * Converts a size in dp to pixels for the context's display density.
     */
    public static float convertDpToPx(int dp, Context context) {
        // The result is not rounded: at hdpi, density 1.5, 7 dp gives 10.5 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    /**
     * Returns the pixel size of the dimension resId. If resId names no dimension, the pixel size
     * of defaultVal is returned if it names one, else defaultVal itself.
     */
    public static int resolveDimension(Context context, int resId, int defaultVal) {
        Resources resources = context.getResources();
        try {
            return resources.getDimensionPixelSize(resId);
        } catch (Resources.NotFoundException e) {
            try {
                // defaultVal is tried as a resource id first, so a pixel value equal to some
                // dimension id returns that dimension's size instead.
                return resources.getDimensionPixelSize(defaultVal);
            } catch (Resources.NotFoundException e2) {
                return defaultVal;
            }
        }
    }
}
