// Stands in for the vendor UI widget library (COUI), which no registry serves.
package com.garberex.appcompat.widget;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/** A snack bar over Material's Snackbar (whose constructor is private, so it is held, not extended). */
public class COUISnackBar {
    private final Snackbar snackbar;

    private COUISnackBar(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    /** duration is in milliseconds, or one of Snackbar's LENGTH_ constants. */
    public static COUISnackBar make(View view, CharSequence text, int duration) {
        return new COUISnackBar(Snackbar.make(view, text, duration));
    }

    public void setAction(int resId, View.OnClickListener listener) {
        snackbar.setAction(resId, listener);
    }

    public void show() {
        snackbar.show();
    }

    public void dismiss() {
        snackbar.dismiss();
    }

    public boolean isShown() {
        return snackbar.isShown();
    }
}
