/*
 * Shows a spinner dialog whose body holds an animation view that plays only while the window is
 * attached. onCreate inflates the body and picks its padding; for a dialog built as cancelable, it
 * also adds a Cancel button routed to the cancel listener. show() then finds the parentPanel view,
 * lets it wrap its content above a minimum width, swallows clicks on the panel and title, and
 * makes the enclosing frame dismiss the dialog when outside touches are allowed.
 * onAttachedToWindow starts the animation and, for a cancelable dialog whose panel is already
 * known, fixes the custom panel's height once before a draw. onDetachedFromWindow stops the
 * animation.
 */
package com.garberex.appcompat.dialog.app;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oplus.anim.EffectiveAnimationView;

import coui.support.appcompat.R;

public class COUIRotatingSpinnerDialog extends COUISpinnerDialog  {
	
	private EffectiveAnimationView mProgress;
    private LinearLayout mBody;
    private DialogInterface.OnCancelListener mCancelListener;
    /**
     * Set only by the three-argument constructor and separate from Dialog.setCancelable. It
     * controls the padding, the Cancel button and the pre-draw height fix.
     */
    private boolean mCancelable = false;
    /**
     * Mirrors the last setCanceledOnTouchOutside value, with a default of true. The frame click
     * listener that show() installs reads it.
     */
    private boolean mIsCanceledOnTouchOutside = true;
    /**
     * Looked up in show() only while null, so later calls reuse the same view.
     */
    private ViewGroup mParentPanel;
    private TextView mTitleView;

    public COUIRotatingSpinnerDialog(Context context) {
        super(context);
    }
    
    public COUIRotatingSpinnerDialog(Context context, boolean isCanCancelable, OnCancelListener cancelListener) {
        super(context);
        mCancelable = isCanCancelable;
        mCancelListener = cancelListener;
    }
    
    public COUIRotatingSpinnerDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
    

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.coui_progress_dialog_rotating, null);
        mBody = (LinearLayout) view.findViewById(R.id.body);
        mProgress = (EffectiveAnimationView) view.findViewById(R.id.progress);
        Resources r = getContext().getResources();
        if (mCancelable) {
            mBody.setPadding(0, r.getDimensionPixelSize(R.dimen.coui_loading_dialog_padding_top), 0, r.getDimensionPixelSize(R.dimen.coui_loading_cancelable_dialog_padding_bottom));
        } else {
            mBody.setPadding(0, r.getDimensionPixelSize(R.dimen.coui_loading_dialog_padding_top), 0, r.getDimensionPixelSize(R.dimen.coui_loading_dialog_padding_bottom));
        }
        setView(view);
        if (mCancelable) {
            // The click calls mCancelListener.onCancel directly rather than Dialog.cancel. With no
            // listener it does nothing more.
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
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // mParentPanel is filled only by show(), so the hook is added only if show() has already
        // found the panel.
        if (mParentPanel != null && mCancelable) {
            mParentPanel.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Removing itself first means this runs for a single draw pass only.
                    mParentPanel.getViewTreeObserver().removeOnPreDrawListener(this);
                    View customPanelLayout = mParentPanel.findViewById(R.id.customPanel);
                    View customView =  mParentPanel.findViewById(R.id.custom);
                    if (customPanelLayout != null && customView != null) {
                        ViewGroup.LayoutParams customPanelParam = customPanelLayout.getLayoutParams();
                        // A WRAP_CONTENT panel takes the custom view's current laid-out height, so
                        // a view laid out at 120 px pins the panel to 120 px. A panel that already
                        // has any other height is left alone.
                        if (customPanelParam != null && customPanelParam.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                            customPanelParam.height = customView.getHeight();
                            customPanelLayout.setLayoutParams(customPanelParam);
                        }
                    }
                    // Returning false cancels this draw pass, so the changed layout params can
                    // take effect before anything is drawn.
                    return false;
                }
            });
        }

        if (mProgress != null) {
            // The animation runs only while the window is attached; onDetachedFromWindow cancels
            // it.
            mProgress.playAnimation();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mProgress != null) {
            mProgress.cancelAnimation();
        }
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        mIsCanceledOnTouchOutside = cancel;
    }

    @Override
    public void show() {
        super.show();
        if (mParentPanel == null) {
            mParentPanel = (ViewGroup) findViewById(R.id.parentPanel);
        }
        if (mParentPanel != null) {
            ViewGroup.LayoutParams params = mParentPanel.getLayoutParams();
            // Wrap content replaces the panel's width. The minimum adds the panel's own padding to
            // the dimen, e.g. 160 + 24 + 24 = 208 px, so the content area still gets the full
            // dimen width.
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            mParentPanel.setLayoutParams(params);
            mParentPanel.setMinimumWidth(getContext().getResources().getDimensionPixelSize(R.dimen.coui_loading_dialog_min_width)
                    + mParentPanel.getPaddingLeft() + mParentPanel.getPaddingRight());
            // setOnClickListener replaces any earlier listener, so calling show() again does not
            // stack handlers.
            mParentPanel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // No Operation to avoid touch out of dialog for the view
                }
            });

            // A click on the parent frame outside the panel calls dismiss, not cancel, so no
            // OnCancelListener runs for it. The isShowing check skips a dialog that is already
            // gone.
            FrameLayout frameLayout = (FrameLayout) mParentPanel.getParent();
            if (frameLayout != null){
                frameLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mIsCanceledOnTouchOutside && isShowing()) {
                            dismiss();
                        }
                    }
                });
            }
        }

        if (mTitleView == null) {
            // Same lazy lookup as the panel; the no-op listener keeps title taps from reaching the
            // frame's dismiss handler.
            mTitleView = (TextView) findViewById(R.id.alertTitle);
        }
        if (mTitleView != null) {
            mTitleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // No Operation to avoid touch out of dialog for the view
                }
            });
        }
    }
}
