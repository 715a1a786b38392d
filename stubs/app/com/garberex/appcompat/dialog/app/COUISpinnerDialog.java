// Stands in for the vendor UI widget library (COUI), which no registry serves.
package com.garberex.appcompat.dialog.app;

import android.content.Context;

/**
 * Base of the spinner dialogs. Progress and max set before the dialog starts are kept here and
 * applied when it starts.
 */
public class COUISpinnerDialog extends COUIAlertDialog {
    protected int mMax;
    protected int mProgressVal;
    protected boolean mHasStarted;

    public COUISpinnerDialog(Context context) {
        super(context);
    }

    public COUISpinnerDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mHasStarted = true;
        if (mMax > 0) {
            setMax(mMax);
        }
        if (mProgressVal > 0) {
            setProgress(mProgressVal);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        mHasStarted = false;
    }

    public int getMax() {
        return mMax;
    }

    public void setMax(int max) {
        mMax = max;
    }

    public int getProgress() {
        return mProgressVal;
    }

    public void setProgress(int value) {
        mProgressVal = value;
    }
}
