package app.widget;

import android.view.View;
import android.widget.TextView;

/**
 * Encapsulates a source of text that can be applied to {@link TextView} widgets.
 * <p>
 * This class allows text content to be set directly as a {@link CharSequence}
 * or resolved from a string resource ID.
 */

public class TextSource {

    // The actual text to display. May contain formatting spans.
    private CharSequence text;

    // Optional string resource ID (used if text is not explicitly set).
    private int resId = -1;

    /**
     * Creates a TextSource with a direct {@link CharSequence}.
     *
     * @param text The text content.
     */
    public TextSource(CharSequence text) {
        this.text = text;
    }

    /**
     * Applies the text to the given {@link TextView}, using either
     * a direct text value or a resource ID as fallback.
     *
     * @param txtContent The TextView to which the text will be applied.
     */
    public static void applyTo(TextSource textSource, TextView txtContent) {
        // With a null source the view keeps its previous text and visibility.
        if (textSource != null && txtContent != null) {
            textSource.applyText(txtContent);
        }
    }

    /**
     * Attempts to apply the text, making the TextView visible if successful,
     * or hiding it if no valid content is available.
     *
     * @param txtContent The TextView to configure.
     * @return True if text was applied; false if the TextView was hidden.
     */
    public static boolean applyOrHide(TextSource textSource, TextView txtContent) {
        if (textSource != null && txtContent != null) {
            return textSource.applyTextOrHide(txtContent);
        } else {
            if (txtContent != null) {
                // A null source hides the view, the same as a source with no content.
                txtContent.setVisibility(View.GONE);
            }

            return false;
        }
    }

    /**
     * Applies the text to the given {@link TextView}, using either
     * a direct text value or a resource ID as fallback.
     *
     * @param txtContent The TextView to which the text will be applied.
     */
    public void applyText(TextView txtContent) {
        CharSequence displayText;
        if (text != null) {
            displayText = text;
        } else if (resId != -1) {
            // setText(int) looks up the string resource; returning here skips the setText below.
            txtContent.setText(resId);
            return;
        } else {
            // With neither text nor a resource the view is emptied, but its visibility stays as it
            // was.
            displayText = "";
        }

        txtContent.setText(displayText);
    }

    /**
     * Attempts to apply the text, making the TextView visible if successful,
     * or hiding it if no valid content is available.
     *
     * @param txtContent The TextView to configure.
     * @return True if text was applied; false if the TextView was hidden.
     */
    public boolean applyTextOrHide(TextView txtContent) {
        // Text takes priority over resId. Empty text still counts as content and leaves the view
        // visible.
        if (text != null) {
            txtContent.setText(text);
        } else if (resId != -1) {
            txtContent.setText(resId);
        } else {
            // GONE removes the view from the layout; a later successful call makes it VISIBLE
            // again.
            txtContent.setVisibility(View.GONE);
            return false;
        }

        txtContent.setVisibility(View.VISIBLE);
        return true;
    }

    @Override
    public String toString() {
        String textStr = "";
        if (text != null) {
            textStr = text.toString();
        } else if (resId != -1) {
            // An unresolved id is shown as its number, e.g. "StringRes:42". With neither text nor
            // id the result is "".
            textStr = "StringRes:" + resId;

        }

        return textStr;
    }
}
