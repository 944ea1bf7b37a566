/*
 * Robolectric tests, at hdpi density, of the widget helpers. They cover how ToggleTintDrawable
 * picks its tint and layer by state, how ImageSource places, tints, merges or hides images, how
 * SizeSpec turns dp into pixels, how the StyleHelper statics either fall back or hand work to a
 * given helper, and how TextSource sets or hides text. Each test builds its inputs from the shared
 * drawables and views, then asserts on the view or drawable that results.
 */
package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.drawable.ToggleTintDrawable;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "hdpi")
public class WidgetTest {
    /**
     * This state set stands for the selected case; an empty int array stands for the unselected
     * case.
     */
    private static final int[] SELECTED = {android.R.attr.state_selected, android.R.attr.state_pressed};
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new test instance per test method, so these drawables and views start fresh in
     * each test; within one test, image and text carry their state from step to step.
     */
    private final Drawable first = new ColorDrawable(Color.WHITE);
    private final Drawable second = new ColorDrawable(Color.BLACK);
    private final ImageView image = new ImageView(context);
    private final TextView text = new TextView(context);

    /**
     * The filter is read from getCurrent(), the drawable actually drawn for the present state, and
     * must be an SRC_IN filter of the expected color.
     */
    private static void assertTint(int color, Drawable drawable) {
        assertEquals(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN), drawable.getCurrent().getColorFilter());
    }

    @Test
    public void toggleTintDrawableTintsBySelectedState() {
        // One-drawable form: the same drawable is tinted blue while selected and gray otherwise.
        ToggleTintDrawable one = new ToggleTintDrawable(first, Color.GRAY, Color.BLUE);
        one.setState(SELECTED);
        assertTint(Color.BLUE, one);
        one.setState(new int[]{});
        assertTint(Color.GRAY, one);

        // Two-drawable form: selection also switches getCurrent() from first to second, so the
        // tint applies to whichever layer is showing.
        ToggleTintDrawable two = new ToggleTintDrawable(first, second, Color.GRAY, Color.BLUE);
        two.setState(SELECTED);
        assertSame(second, two.getCurrent());
        assertTint(Color.BLUE, two);
        two.setState(new int[]{});
        assertSame(first, two.getCurrent());
    }

    @Test
    public void applyImageHidesWithoutDrawableAndTintsOrMergesTwo() {
        // A null first drawable hides the view with GONE, even though a second drawable and a true
        // flag are passed.
        ImageSource.applyImage(null, Color.GRAY, second, Color.BLUE, true, image);
        assertEquals(View.GONE, image.getVisibility());

        // With no second drawable and the flag false, first is set as is, with no wrapper.
        ImageSource.applyImage(first, Color.GRAY, null, Color.BLUE, false, image);
        assertEquals(View.VISIBLE, image.getVisibility());
        assertSame(first, image.getDrawable());
        // A true flag wraps the image in ToggleTintDrawable, both with and without a second
        // drawable.
        ImageSource.applyImage(first, Color.GRAY, null, Color.BLUE, true, image);
        assertTrue(image.getDrawable() instanceof ToggleTintDrawable);
        ImageSource.applyImage(first, Color.GRAY, second, Color.BLUE, true, image);
        assertTrue(image.getDrawable() instanceof ToggleTintDrawable);

        // With the flag false, two drawables become one LayerDrawable, with first at layer 0 under
        // second at layer 1.
        ImageSource.applyImage(first, Color.GRAY, second, Color.BLUE, false, image);
        LayerDrawable merged = (LayerDrawable) image.getDrawable();
        assertEquals(2, merged.getNumberOfLayers());
        assertSame(first, merged.getDrawable(0));
        assertSame(second, merged.getDrawable(1));
    }

    @Test
    public void imageSourceLoadsDrawableOrResourceElseHides() {
        ImageSource.setImageOrHide(new ImageSource(first), image);
        assertSame(first, image.getDrawable());
        assertEquals(View.VISIBLE, image.getVisibility());

        ImageView fromResource = new ImageView(context);
        // ic_delete is a platform drawable, so it resolves through the view's context without any
        // app resources.
        ImageSource.applyImage(new ImageSource(android.R.drawable.ic_delete), fromResource, null);
        assertNotNull(fromResource.getDrawable());
        assertEquals(View.VISIBLE, fromResource.getVisibility());

        // setImageOrHide hides with INVISIBLE, so the view keeps its space, whereas applyImage
        // uses GONE for a missing drawable.
        ImageSource.setImageOrHide(new ImageSource((Drawable) null), image);
        assertEquals(View.INVISIBLE, image.getVisibility());
        // The view is made visible again so that the next assertion proves the null source itself
        // hides it.
        image.setVisibility(View.VISIBLE);
        ImageSource.setImageOrHide(null, image);
        assertEquals(View.INVISIBLE, image.getVisibility());
        // It returns false with null for both other arguments, even though the source holds a
        // drawable.
        assertFalse(ImageSource.tryLoadImage(new ImageSource(first), null, null));
    }

    @Test
    public void sizeSpecConvertsDpAndTruncates() {
        SizeSpec size = new SizeSpec();
        assertEquals(0, size.getPixelSize(context));
        size.setDpSize(7);
        assertEquals(10, size.getPixelSize(context));
    }

    @Test
    public void styleHelperStaticsFallBackWithoutHelper() {
        // With a null helper, the color list is set straight on the view.
        ColorStateList red = ColorStateList.valueOf(Color.RED);
        StyleHelper.applyTextColor(null, text, red);
        assertSame(red, text.getTextColors());

        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.RED);
        // With a null helper, the background is made transparent, overwriting the red set just
        // before.
        StyleHelper.applyBackgroundColor(null, context, background);
        assertEquals(Color.TRANSPARENT, background.getColor().getDefaultColor());

        // Fallback cases: a dimension id gives its own size. The string id ok is not a dimension,
        // so the default id's dimension is used. The default 5 is not a resource either, so 5
        // itself is returned.
        int iconSize = context.getResources().getDimensionPixelSize(android.R.dimen.app_icon_size);
        assertEquals(iconSize, StyleHelper.resolveSizeFor(null, context, android.R.dimen.app_icon_size, 5));
        assertEquals(iconSize, StyleHelper.resolveSizeFor(null, context, android.R.string.ok, android.R.dimen.app_icon_size));
        assertEquals(5, StyleHelper.resolveSizeFor(null, context, android.R.string.ok, 5));
    }

    @Test
    public void styleHelperStaticsUseHandedInHelper() {
        final StringBuilder calls = new StringBuilder();
        // This helper only records calls and adds its arguments, so the results show that each
        // static passed the work to it rather than using its own fallback.
        StyleHelper helper = new StyleHelper() {
            @Override
            public void applyBackground(Context context, GradientDrawable gradientDrawable) {
                calls.append("background ");
            }

            @Override
            public void applyTextTint(TextView textView, ColorStateList textColor) {
                calls.append("text ");
            }

            @Override
            public int resolveDimension(Context context, int resId, int defaultVal) {
                return resId + defaultVal;
            }
        };
        int before = text.getCurrentTextColor();
        StyleHelper.applyTextColor(helper, text, ColorStateList.valueOf(Color.RED));
        StyleHelper.applyBackgroundColor(helper, context, new GradientDrawable());
        assertEquals("text background ", calls.toString());
        // The unchanged color proves the static does not also set the color when a helper is
        // given.
        assertEquals(before, text.getCurrentTextColor());
        // 7 is 3 + 4 from the helper's resolveDimension; no resource lookup takes place.
        assertEquals(7, StyleHelper.resolveSizeFor(helper, context, 3, 4));
    }

    @Test
    public void textSourceAppliesTextOrHides() {
        TextSource.applyTo(new TextSource("Hello"), text);
        assertEquals("Hello", text.getText().toString());
        // A null source leaves the existing text as it was.
        TextSource.applyTo(null, text);
        assertEquals("Hello", text.getText().toString());
        assertEquals("Hello", new TextSource("Hello").toString());

        // An empty string still counts as text: the result is true and the view stays visible. A
        // null string or a null source gives false and GONE.
        assertTrue(TextSource.applyOrHide(new TextSource(""), text));
        assertEquals(View.VISIBLE, text.getVisibility());
        assertFalse(TextSource.applyOrHide(new TextSource(null), text));
        assertEquals(View.GONE, text.getVisibility());
        // The view is made visible again so the null-source case proves it hides the view on its
        // own.
        text.setVisibility(View.VISIBLE);
        assertFalse(TextSource.applyOrHide(null, text));
        assertEquals(View.GONE, text.getVisibility());
    }
}
