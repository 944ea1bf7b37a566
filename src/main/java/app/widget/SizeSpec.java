package app.widget;

import android.content.Context;

import app.ui.kit.util.ResourceUtils;

/**
 * Utility class to manage and resolve component size in pixels.
 * <p>
 * Supports a direct pixel value, a density-independent pixel (dp) value
 * ({@link #setDpSize(int)}) and a dimension resource.
 * </p>
 *
 * If multiple are set, priority is: pixel > dp > dimension resource.
 */
public class SizeSpec {

    // Pixel size in raw pixels (optional)
    private int pixelSize = Integer.MIN_VALUE;

    // Size in dp (optional), converted to pixels at runtime
    private int dpSize = Integer.MIN_VALUE;

    // Reference to an Android dimension resource (optional)
    private int dimenRes = Integer.MIN_VALUE;

    /**
     * Resolves the size in pixels based on available configuration.
     *
     * @param context The context used for unit/resource conversion.
     * @return The size in pixels.
     */
    public int getPixelSize(Context context) {
        // Integer.MIN_VALUE marks a field as unset, so that value itself cannot be used as a size.
        if (pixelSize != Integer.MIN_VALUE) {
            return pixelSize;
        } else if (dpSize != Integer.MIN_VALUE) {
            // The cast truncates toward zero, so a converted 10.5 px becomes 10.
            return (int) ResourceUtils.convertDpToPx(dpSize, context);
        } else if (dimenRes != Integer.MIN_VALUE) {
            return context.getResources().getDimensionPixelSize(dimenRes);
        } else {
            // With nothing set the size is 0 rather than an error.
            return 0; // fallback if no size specified
        }
    }

    /**
     * Sets the size using density-independent pixels.
     *
     * @param dpSize Size in dp (converted to px internally).
     */
    public void setDpSize(int dpSize) {
        this.dpSize = dpSize;
    }
}
