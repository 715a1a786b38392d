/*
 * Works out the pixel insets around an alert dialog's background and wraps a drawable with them.
 * resolveInsets reads four inset attributes from the given style, falls back to dimension
 * resources, and turns start and end into left and right for the current layout direction.
 * createInsetDrawable then takes that Rect and applies its edges as insets, so callers pass the
 * result of the first into the second.
 */
package alertdialog;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.view.View;

import com.google.android.material.R;
import com.google.android.material.internal.ThemeEnforcement;

public class DialogInsets {
    public static Rect resolveInsets(Context context, int defStyleAttr, int defStyleRes) {
        TypedArray attributes = ThemeEnforcement.obtainStyledAttributes(context, null, R.styleable.MaterialAlertDialog, defStyleAttr, defStyleRes);
        // Each inset uses the style's value when one is set, otherwise the matching dimension
        // resource in pixels.
        int insetStart = attributes.getDimensionPixelSize(R.styleable.MaterialAlertDialog_backgroundInsetStart, context.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_start));
        int insetTop = attributes.getDimensionPixelSize(R.styleable.MaterialAlertDialog_backgroundInsetTop, context.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_top));
        int insetEnd = attributes.getDimensionPixelSize(R.styleable.MaterialAlertDialog_backgroundInsetEnd, context.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_end));
        int insetBottom = attributes.getDimensionPixelSize(R.styleable.MaterialAlertDialog_backgroundInsetBottom, context.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_bottom));
        // The TypedArray is recycled once all four values are read, before the direction check,
        // and is not touched after that.
        attributes.recycle();
        // Example: start 24 and end 16 under right-to-left give left 16 and right 24; under
        // left-to-right start stays on the left.
        if (context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            // start and end trade places in right-to-left layouts
            int swapped = insetEnd;
            insetEnd = insetStart;
            insetStart = swapped;
        }
        // Rect fields are physical sides, so after the swap left and right no longer mean start
        // and end.
        return new Rect(insetStart, insetTop, insetEnd, insetBottom);
    }

    public static InsetDrawable createInsetDrawable(Drawable dialogBackground, Rect backgroundInsets) {
        // Each side of the Rect becomes the inset on that same side of the wrapped background.
        return new InsetDrawable(dialogBackground, backgroundInsets.left, backgroundInsets.top, backgroundInsets.right, backgroundInsets.bottom);
    }
}
