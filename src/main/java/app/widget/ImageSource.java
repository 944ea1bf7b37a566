package app.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import app.drawable.ToggleTintDrawable;
import app.ui.kit.util.ResourceUtils;

/**
 * Encapsulates a source of image data for a {@link ImageView}.
 * Can be created from a resource id or a Drawable.
 */
public class ImageSource {

    // Internal image representation
    private Drawable drawable;
    private Uri uri;
    private Bitmap bitmap;
    /**
     * -1 means no resource id was given.
     */
    private int resId = -1;

    public ImageSource(int resId) {
        this.resId = resId;
    }

    public ImageSource(Drawable drawable) {
        this.drawable = drawable;
    }

    /**
     * Applies the specified image to the {@link ImageView}.
     * Makes the view invisible if the image could not be loaded.
     */
    public static void applyImage(ImageSource imageSource, ImageView imgvImage, String imagePath) {
        boolean success = tryLoadImage(imageSource, imgvImage, imagePath);
        if (imgvImage != null) {
            // INVISIBLE keeps the view's space in the layout, unlike the GONE used by the other
            // applyImage overload.
            imgvImage.setVisibility(success ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Applies the specified image to the {@link ImageView}.
     * Hides the view if no image is provided.
     */
    public static void applyImage(Drawable drawable, int normalColor, Drawable drawable2, int selectedColor, boolean colorize, ImageView imgvImage) {
        // Starts hidden; only a non-null first drawable makes the view visible. drawable2 is
        // ignored when drawable is null.
        int visibility = View.GONE;

        if (drawable != null) {
            visibility = View.VISIBLE;

            // With colorize, drawable2 becomes the selected-state image. Without it, both
            // drawables are merged into one image.
            if (drawable2 != null) {
                if (colorize) {
                    imgvImage.setImageDrawable(new ToggleTintDrawable(drawable, drawable2, normalColor, selectedColor));
                } else {
                    imgvImage.setImageDrawable(ResourceUtils.combineDrawables(drawable, drawable2));
                }
            } else {
                if (colorize) {
                    imgvImage.setImageDrawable(new ToggleTintDrawable(drawable, normalColor, selectedColor));
                } else {
                    imgvImage.setImageDrawable(drawable);
                }
            }
        }

        // imgvImage is used here without a null check, so callers must pass a view.
        imgvImage.setVisibility(visibility);
    }

    /**
    * Loads the image into the {@link ImageView}.
    * Returns false if the source or the view is missing.
    */
    public static boolean tryLoadImage(ImageSource imageSource, ImageView imageView, String imagePath) {
        // A missing source or view counts as a failed load, so applyImage then hides the view.
        if (imageSource != null && imageView != null) {
            return imageSource.loadImage(imageView, imagePath);
        }

        return false;
    }

    /**
     * Applies the specified image to the {@link ImageView}.
     * Makes the view invisible if the image could not be loaded.
     */
    public static void setImageOrHide(ImageSource imageSource, ImageView imageView) {
        // A null path is passed to loadImage.
        applyImage(imageSource, imageView, null);
    }

    /**
     * Loads the image into the view: the drawable if one was given, else the resource.
     * Returns false if the source holds neither.
     */
    public boolean loadImage(ImageView imageView, String destImagePath) {
        if (drawable != null) {
            imageView.setImageDrawable(drawable);
        } else if (resId != -1) {
            imageView.setImageResource(resId);
        } else {
            return false;
        }
        return true;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public int getResId() {
        return resId;
    }

    public Uri getUri() {
        return uri;
    }
}
