package app.drawable;

import android.annotation.SuppressLint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

/**
 * A {@link StateListDrawable} that automatically applies a tint color
 * depending on whether the view is selected.
 * <p>
 * This drawable uses {@link PorterDuff.Mode#SRC_IN} to apply the tint.
 * </p>
 */
@SuppressLint("InlinedApi")
public class ToggleTintDrawable extends StateListDrawable {

    // Colors for the selected and normal states
    private int selectedColor, normalColor;

    /**
     * Constructs a new {@link ToggleTintDrawable} using a single drawable
     * for both selected and normal states.
     *
     * @param drawable      the drawable to apply tint to
     * @param normalColor   the color to use when the drawable is NOT selected
     * @param selectedColor the color to use when the drawable IS selected
     */
    public ToggleTintDrawable(Drawable drawable, int normalColor, int selectedColor) {
        // mutate() gives this drawable its own state, so the color filter set on state changes
        // does not reach other drawables sharing the same resource.
        Drawable base = drawable.mutate();

        // Add state-based drawables for selected and normal (empty) states
        addState(new int[]{android.R.attr.state_selected}, base);
        // The empty state set matches every state, so it must come after the selected entry,
        // because StateListDrawable uses the first match.
        addState(new int[]{}, base);

        // Store color values
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
    }

    /**
     * Constructs a new {@link ToggleTintDrawable} using separate drawables
     * for selected and normal states.
     *
     * @param normalDrawable   the drawable for the normal (unselected) state
     * @param selectedDrawable the drawable for the selected state
     * @param normalColor      the color to apply when NOT selected
     * @param selectedColor    the color to apply when selected
     */
    public ToggleTintDrawable(Drawable normalDrawable, Drawable selectedDrawable, int normalColor, int selectedColor) {
        // Add both drawables to the state list
        addState(new int[]{android.R.attr.state_selected}, selectedDrawable.mutate());
        addState(new int[]{}, normalDrawable.mutate());

        // Store color values
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
    }

    /**
     * Always stateful, so onStateChange runs and the tint is updated on every state change.
     */
    @Override
    public boolean isStateful() {
        return true;
    }

    /**
     * Overrides the default behavior to apply tint based on selected state.
     */
    @Override
    protected boolean onStateChange(int[] states) {
        // Any state set containing state_selected counts as selected, whatever other states such
        // as pressed are present.
        boolean selected = false;
        for (int state : states) {
            if (state == android.R.attr.state_selected) {
                selected = true;
                break;
            }
        }

        // Apply tint color based on selection state
        int tint = selected ? selectedColor : normalColor;
        // SRC_IN keeps the drawable's alpha shape and paints it entirely in the tint color.
        super.setColorFilter(tint, PorterDuff.Mode.SRC_IN);

        // Lets StateListDrawable switch child drawables and report whether anything changed.
        return super.onStateChange(states);
    }
}
