/*
 * Shows a spinner dialog whose body is a horizontal progress bar inflated in onCreate. Until that
 * bar exists, max and progress live in the inherited fields mMax and mProgressVal, and the getters
 * fall back to them. When built with isCanCancelable true, it uses a different bottom padding and
 * adds a Cancel button that calls the given cancel listener.
 */
package com.garberex.appcompat.dialog.app;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.garberex.appcompat.widget.COUIHorizontalProgressBar;

import coui.support.appcompat.R;

public class COUIProgressSpinnerDialog extends COUISpinnerDialog  {
	
	private COUIHorizontalProgressBar mProgressBar;
    private LinearLayout mBody;
    private DialogInterface.OnCancelListener mCancelListener;
    /**
     * Set only by the three-argument constructor and separate from Dialog.setCancelable. It picks
     * the body's bottom padding and decides whether onCreate adds the Cancel button.
     */
    private boolean mCancelable = false;
    
    public COUIProgressSpinnerDialog(Context context) {
        super(context);
    }
    
    public COUIProgressSpinnerDialog(Context context, boolean isCanCancelable, OnCancelListener cancelListener) {
        super(context);
        mCancelable = isCanCancelable;
        mCancelListener = cancelListener;
    }
    
    public COUIProgressSpinnerDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public int getMax() {
        // Once onCreate has found the bar, the bar's value wins over the cached mMax.
        if (mProgressBar != null) {
            return mProgressBar.getMax();
        }
        return mMax;
    }

    @Override
    public int getProgress() {
        if (mProgressBar != null) {
            return mProgressBar.getProgress();
        }
        return mProgressVal;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.coui_progress_dialog_horizontal, null);
        mProgressBar = (COUIHorizontalProgressBar) view.findViewById(R.id.progress);
        mBody = (LinearLayout) view.findViewById(R.id.body);
        Resources r = getContext().getResources();
        if (mCancelable) {
             mBody.setPadding(0, r.getDimensionPixelSize(R.dimen.coui_progress_dialog_padding_top), 0, r.getDimensionPixelSize(R.dimen.coui_progress_cancelable_dialog_padding_bottom));
        } else {
             mBody.setPadding(0, r.getDimensionPixelSize(R.dimen.coui_progress_dialog_padding_top), 0, r.getDimensionPixelSize(R.dimen.coui_progress_dialog_padding_bottom));
        }
        setView(view);
        if (mCancelable) {
            // Cancel takes the positive slot with the platform cancel text. Its click calls
            // mCancelListener.onCancel directly rather than Dialog.cancel, and does nothing more
            // if no listener was given.
            setButton(BUTTON_POSITIVE, getContext().getString(android.R.string.cancel), new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (mCancelListener != null) {
                        mCancelListener.onCancel(dialog);
                    }
                }
                
            });
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setMax(int max) {
        // Before onCreate the value is cached in mMax. Afterwards it goes straight to the bar, and
        // mMax is no longer updated.
        if (mProgressBar != null) {
            mProgressBar.setMax(max);
        } else {
            mMax = max;
        }
    }

    @Override
    public void setProgress(int value) {
        // Uses mHasStarted, not a null check on the bar, to choose between the bar and the cached
        // mProgressVal.
        if (mHasStarted) {
            mProgressBar.setProgress(value);
        } else {
            mProgressVal = value;
        }
    }
    
}
