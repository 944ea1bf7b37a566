package app.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import app.ui.kit.util.ResourceUtils;

/**
 * Helper that applies visual styles (e.g., colors) to UI components.
 * <p>
 * The static methods fall back to default behavior when no helper is given.
 * The instance methods of this base class are not supported and throw.
 * </p>
 */
public class StyleHelper {

    /**
     * Applies a custom background color to a {@link GradientDrawable}.
     * The base implementation throws.
     *
     * @param context          The context used to resolve the color if needed.
     * @param gradientDrawable The drawable to apply the background color to.
     */
    public void applyBackground(Context context, GradientDrawable gradientDrawable) {
        // throw null raises a NullPointerException, so a helper passed to the static methods must
        // be a subclass that overrides this.
        throw null;
    }

    /**
     * Applies a custom text color to a {@link TextView}.
     * The base implementation throws.
     *
     * @param textView  The TextView to apply the color to.
     * @param textColor The pre-resolved color.
     */
    public void applyTextTint(TextView textView, ColorStateList textColor) {
        // Raises a NullPointerException; subclasses used with applyTextColor must override this.
        throw null;
    }

    /**
     * Resolves a value for the given resource ids.
     * The base implementation throws.
     *
     * @param context    The context to resolve resources with.
     * @param resId      The first resource id.
     * @param defaultVal The second resource id or fallback value.
     * @return The resolved value.
     */
    public int resolveDimension(Context context, int resId, int defaultVal) {
        // Raises a NullPointerException; subclasses used with resolveSizeFor must override this.
        throw null;
    }

    /**
     * Safely applies a text color using the given style helper.
     *
     * @param helper    Optional style logic to apply.
     * @param textView  The target TextView.
     * @param textColor Resolved text color to apply.
     */
    public static void applyTextColor(StyleHelper helper, TextView textView, ColorStateList textColor) {
        // A null view is ignored in both branches. A null textColor is passed on unchanged.
        if (helper != null && textView != null) {
            helper.applyTextTint(textView, textColor);
        } else if (textView != null) {
            textView.setTextColor(textColor);
        }
    }

    /**
     * Safely applies a background color using the given style helper.
     *
     * @param helper            Optional style logic to apply.
     * @param context           Context used to resolve resources.
     * @param gradientDrawable  The background drawable to update.
     */
    public static void applyBackgroundColor(StyleHelper helper, Context context, GradientDrawable gradientDrawable) {
        if (helper != null && gradientDrawable != null) {
            helper.applyBackground(context, gradientDrawable);
        } else if (gradientDrawable != null) {
            // Without a helper the background is cleared to fully transparent rather than left as
            // it was.
            gradientDrawable.setColor(Color.TRANSPARENT);
        }
    }

    /**
     * Resolves a value from the given style helper or falls back to {@link ResourceUtils}.
     *
     * @param helper     Optional style logic to apply.
     * @param context    The context to use for resource resolution.
     * @param resId      The first resource id.
     * @param defaultVal The second resource id or fallback value.
     * @return The resolved value.
     */
    public static int resolveSizeFor(StyleHelper helper, Context context, int resId, int defaultVal) {
        // Both branches get the same three arguments, so an override should read resId and
        // defaultVal the same way ResourceUtils does.
        return helper != null
                ? helper.resolveDimension(context, resId, defaultVal)
                : ResourceUtils.resolveDimension(context, resId, defaultVal);

    }
}
