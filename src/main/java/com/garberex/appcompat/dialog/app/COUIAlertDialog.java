/*
 * Provides an AppCompat AlertDialog whose content, buttons, title, icon and message are handled by
 * a COUIAlertController held in mAlert rather than by the base dialog. The nested Builder's
 * overridden setters store their values in a COUIAlertParams object built on a theme-wrapped
 * context. create() builds the dialog, has params.apply copy those values into the dialog's
 * controller, and then sets cancel behaviour and listeners on the dialog. When the dialog is
 * created, onCreate asks the controller to install its content. Theme IDs pass through
 * resolveDialogTheme, so an ID of 0 falls back to the couiAlertDialogTheme attribute of the
 * caller's theme.
 */
package com.garberex.appcompat.dialog.app;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import coui.support.appcompat.R;

/**
 * a replicate of alertDialog with coui style
 * use {@link Builder} to build it
 */
public class COUIAlertDialog extends AlertDialog {

    /**
     * Layout hint values that setButtonPanelLayoutHint hands on unchanged to the controller; the
     * Builder stores the same kind of value in params.mLayoutHint.
     */
    static final int LAYOUT_HINT_NONE = 0;
    static final int LAYOUT_HINT_SIDE = 1;
    /**
     * Controller that holds the dialog's views. It is package-visible so Builder.create can apply
     * params to it, and final, so it is set once in the constructor after super returns.
     */
    final AlertController mAlert;

    /**
     * The body is empty, so calling this has no effect for any configuration.
     */
    @Deprecated
    public void updateLayoutWhileConfigChange(Configuration newConfig) {}

    protected COUIAlertDialog(Context context) {
        this(context, 0);
    }

    /**
     * The theme is resolved before reaching super. The controller is built with the dialog's own
     * context, so it sees that theme.
     */
    protected COUIAlertDialog(Context context, int themeResId) {
        super(context, resolveDialogTheme(context, themeResId));
        mAlert = new COUIAlertController(getContext(), this, getWindow());
    }

    /**
     * Delegates with theme 0, so the theme comes from couiAlertDialogTheme. The cancel settings
     * are applied after mAlert exists, so setCancelable also reaches the controller.
     */
    protected COUIAlertDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        this(context, 0);
        setCancelable(cancelable);
        setOnCancelListener(cancelListener);
    }

    /**
     * A resource ID keeps its package in the top byte, so any nonzero top byte marks resid as a
     * complete ID and it is returned as is. For 0, or anything below 0x01000000, the
     * couiAlertDialogTheme attribute is looked up in the context's theme with references followed,
     * and its resourceId is returned. Example: resid 0 gives (0 >>> 24) & 0xff = 0, so the
     * attribute decides the theme.
     */
    static int resolveDialogTheme(Context context, int resid) {
        if (((resid >>> 24) & 0xff) >= 0x01) {
            return resid;
        } else {
            TypedValue outValue = new TypedValue();
            context.getTheme().resolveAttribute(R.attr.couiAlertDialogTheme, outValue, true);
            return outValue.resourceId;
        }
    }

    /**
     * Builds the dialog content through the controller instead of the base dialog.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mAlert.installContent();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The controller sees key presses first. Only when it returns false does the base dialog
        // handle them.
        if (mAlert.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Same order as onKeyDown: the controller may consume the key release before the base
        // dialog sees it.
        if (mAlert.onKeyUp(keyCode, event)) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
        // instanceof is also false for a null mAlert, so this step is skipped if it runs before
        // the constructor assigns the field. Otherwise the controller learns the new flag.
        if (mAlert instanceof COUIAlertController) {
            ((COUIAlertController) mAlert).updateCancelable(flag);
        }
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        // The touch-outside flag is passed to the same updateCancelable call that setCancelable
        // uses.
        if (mAlert instanceof COUIAlertController) {
            ((COUIAlertController) mAlert).updateCancelable(cancel);
        }
    }

    /**
     * Gets one of the buttons used in the dialog.
     *
     * @param whichButton The identifier of the button that should be returned.
     * For example, this can be {@link DialogInterface#BUTTON_POSITIVE}.
     * @return The button from the dialog.
     */
    @Override
    public Button getButton(int whichButton) {
        // Answered wholly by the controller; the base dialog's own button lookup is bypassed.
        return mAlert.getButton(whichButton);
    }

    /**
     * Gets the list view used in the dialog.
     *
     * @return The {@link ListView} from the dialog.
     */
    @Override
    public ListView getListView() {
        return mAlert.getListView();
    }

    void setButtonPanelLayoutHint(int layoutHint) {
        mAlert.setButtonPanelLayoutHint(layoutHint);
    }

    /**
     * Sets a button of the dialog with the given text and listener.
     * @param whichButton Which button to set the listener on, can be one of
     *            {@link DialogInterface#BUTTON_POSITIVE}, {@link DialogInterface#BUTTON_NEUTRAL}, or {@link DialogInterface#BUTTON_NEGATIVE}
     * @param text The text to display in the button.
     * @param listener The {@link DialogInterface.OnClickListener} to use.
     */
    @Override
    public void setButton(int whichButton, CharSequence text, OnClickListener listener) {
        // The controller's setButton takes a listener, a Message and an icon. Each overload fills
        // the one it has and passes null for the others.
        mAlert.setButton(whichButton, text, listener, null, null);
    }

    @Override
    public void setButton(int whichButton, CharSequence text, Message msg) {
        mAlert.setButton(whichButton, text, null, msg, null);
    }

    @Override
    public void setButton(int whichButton, CharSequence text, Drawable icon, OnClickListener listener) {
        mAlert.setButton(whichButton, text, listener, null, icon);
    }

    /**
     * Set the view to display in that dialog.
     */
    @Override
    public void setView(View view) {
        mAlert.setView(view);
    }

    /**
     * Set the view to display in that dialog.
     * @param view The contents of the Dialog.
     * @param viewSpacingLeft Extra space to add to the left of the content
     * @param viewSpacingTop Extra space to add to the top of the content
     * @param viewSpacingRight Extra space to add to the right of the content
     * @param viewSpacingBottom Extra space to add to the bottom of the
     * content
     */
    @Override
    public void setView(View view, int viewSpacingLeft, int viewSpacingTop,
                        int viewSpacingRight, int viewSpacingBottom) {
        // All four spacing values go to the controller unchanged.
        mAlert.setView(view, viewSpacingLeft, viewSpacingTop, viewSpacingRight,
                viewSpacingBottom);
    }

    /**
     * Sets the title to display in the dialog.
     * @param title The new title to be displayed
     */
    @Override
    public void setTitle(CharSequence title) {
        // super.setTitle keeps the window title in step, and the controller receives the same text
        // for its own display.
        super.setTitle(title);
        mAlert.setTitle(title);
    }

    /**
     * Sets the message to display in the dialog.
     * @param message The new message to be displayed.
     */
    @Override
    public void setMessage(CharSequence message) {
        // Unlike setTitle, only the controller is told; the base dialog is not called.
        mAlert.setMessage(message);
    }

    /**
     * Set an icon as supplied by a theme attribute. e.g. android.R.attr.alertDialogIcon
     * @param attrId ID of a theme attribute that points to a drawable resource
     */
    @Override
    public void setIconAttribute(int attrId) {
        // The attribute is resolved with references followed, so out.resourceId is the drawable's
        // resource ID. That ID is passed on exactly as setIcon(int) would pass it.
        TypedValue out = new TypedValue();
        getContext().getTheme().resolveAttribute(attrId, out, true);
        mAlert.setIcon(out.resourceId);
    }

    @Override
    public void setIcon(int resId) {
        mAlert.setIcon(resId);
    }

    @Override
    public void setIcon(Drawable icon) {
        mAlert.setIcon(icon);
    }

    @Override
    public void setCustomTitle(View customTitleView) {
        mAlert.setCustomTitle(customTitleView);
    }

    /**
     * Values for Builder.setDialogType, stored in params.mDialogType.
     */
    public static final int TYPE_CENTER = 0;

    public static final int TYPE_BOTTOM = 1;

    /**
     * Builder whose overridden setters write into params rather than into the base builder's
     * state. create() reads only params and themeResId, so a value reaches the dialog only through
     * a setter that writes params. Each setter returns this for chaining.
     */
    public static class Builder extends AlertDialog.Builder {
        /**
         * Theme ID that create() hands to the dialog constructor. The Context-only constructor
         * stores the already resolved ID here.
         */
        private final int themeResId;

        /**
         * Gathers the Builder's settings until create() applies them to a new dialog's controller.
         * Its context wraps the resolved theme and supplies the resources read by the int-ID
         * setters.
         */
        private final COUIAlertController.COUIAlertParams params;

        public Builder(Context context) {
            // Resolves 0 through the theme attribute before delegating. The second resolve in the
            // other constructor returns that ID unchanged whenever its top byte is nonzero.
            this(context, resolveDialogTheme(context, 0));
        }

        public Builder(Context context, int themeResId) {
            // The base builder gets the raw themeResId, while params gets a ContextThemeWrapper on
            // the resolved theme. Because of that, an ID of 0 still yields the COUI theme for the
            // context that create() uses.
            super(context, themeResId);
            params = new COUIAlertController.COUIAlertParams(new ContextThemeWrapper(
                    context, resolveDialogTheme(context, themeResId)));
            this.themeResId = themeResId;
        }

        @Override
        public Builder setMultiChoiceItems(int itemsId, boolean[] checkedItems,
                                           final DialogInterface.OnMultiChoiceClickListener listener) {
            // The array is loaded now through params.mContext. mItems is shared with setItems and
            // the single-choice setters, so the last such call decides the items.
            params.mItems = params.mContext.getResources().getTextArray(itemsId);
            params.mOnCheckboxClickListener = listener;
            params.mCheckedItems = checkedItems;
            params.mIsMultiChoice = true;
            return this;
        }

        @Override
        public Builder setMultiChoiceItems(CharSequence[] items, boolean[] checkedItems,
                                           final DialogInterface.OnMultiChoiceClickListener listener) {
            params.mItems = items;
            params.mOnCheckboxClickListener = listener;
            params.mCheckedItems = checkedItems;
            params.mIsMultiChoice = true;
            return this;
        }

        @Override
        public Builder setMultiChoiceItems(Cursor cursor, String isCheckedColumn,
                                           String labelColumn, final OnMultiChoiceClickListener listener) {
            // The cursor form sets mCursor and leaves mItems as it was. It names the checked-state
            // column instead of passing a boolean array.
            params.mCursor = cursor;
            params.mOnCheckboxClickListener = listener;
            params.mIsCheckedColumn = isCheckedColumn;
            params.mLabelColumn = labelColumn;
            params.mIsMultiChoice = true;
            return this;
        }

        @Override
        public Builder setSingleChoiceItems(int itemsId, int checkedItem, OnClickListener listener) {
            params.mItems = params.mContext.getResources().getTextArray(itemsId);
            params.mOnClickListener = listener;
            params.mCheckedItem = checkedItem;
            params.mIsSingleChoice = true;
            return this;
        }

        @Override
        public Builder setSingleChoiceItems(Cursor cursor, int checkedItem, String labelColumn,
                                            OnClickListener listener) {
            params.mCursor = cursor;
            params.mOnClickListener = listener;
            params.mCheckedItem = checkedItem;
            params.mLabelColumn = labelColumn;
            params.mIsSingleChoice = true;
            return this;
        }

        @Override
        public Builder setSingleChoiceItems(CharSequence[] items, int checkedItem,
                                            OnClickListener listener) {
            params.mItems = items;
            params.mOnClickListener = listener;
            params.mCheckedItem = checkedItem;
            params.mIsSingleChoice = true;
            return this;
        }

        @Override
        public Builder setSingleChoiceItems(ListAdapter adapter, int checkedItem,
                                            OnClickListener listener){
            // The adapter form sets mAdapter and does not clear mItems or mCursor from earlier
            // calls.
            params.mAdapter = adapter;
            params.mOnClickListener = listener;
            params.mCheckedItem = checkedItem;
            params.mIsSingleChoice = true;
            return this;
        }

        @Override
        public Builder setAdapter(final ListAdapter adapter, final OnClickListener listener) {
            // setAdapter and setCursor set only the data source and listener. Neither sets a
            // choice flag.
            params.mAdapter = adapter;
            params.mOnClickListener = listener;
            return this;
        }

        @Override
        public Builder setCursor(final Cursor cursor, final OnClickListener listener,
                                 String labelColumn) {
            params.mCursor = cursor;
            params.mLabelColumn = labelColumn;
            params.mOnClickListener = listener;
            return this;
        }

        @Override
        public Builder setTitle(int titleId) {
            // The text is read at once through params.mContext, so an unknown ID throws here
            // rather than in create().
            params.mTitle = params.mContext.getText(titleId);
            return this;
        }

        @Override
        public Builder setTitle(CharSequence title) {
            params.mTitle = title;
            return this;
        }

        @Override
        public Builder setMessage(int messageId) {
            params.mMessage = params.mContext.getText(messageId);
            return this;
        }

        @Override
        public Builder setMessage(CharSequence message) {
            params.mMessage = message;
            return this;
        }

        @Override
        public Builder setIconAttribute(int attrId) {
            TypedValue out = new TypedValue();
            params.mContext.getTheme().resolveAttribute(attrId, out, true);
            // Only the resolved resource ID is kept. mIconId and mIcon are separate fields, and
            // neither setter clears the other.
            params.mIconId = out.resourceId;
            return this;
        }

        @Override
        public Builder setIcon(int icon) {
            params.mIconId = icon;
            return this;
        }

        @Override
        public Builder setPositiveButtonIcon(Drawable icon) {
            // Button icons are stored apart from the button text and listener, so the two calls
            // can come in any order.
            params.mPositiveButtonIcon = icon;
            return this;
        }

        @Override
        public Builder setNegativeButtonIcon(Drawable icon) {
            params.mNegativeButtonIcon = icon;
            return this;
        }

        @Override
        public Builder setNeutralButtonIcon(Drawable icon) {
            params.mNeutralButtonIcon = icon;
            return this;
        }

        @Override
        public Builder setIcon(Drawable icon) {
            params.mIcon = icon;
            return this;
        }

        @Override
        public Builder setPositiveButton(int textId, final OnClickListener listener) {
            params.mPositiveButtonText = params.mContext.getText(textId);
            params.mPositiveButtonListener = listener;
            return this;
        }

        @Override
        public Builder setPositiveButton(CharSequence text, final OnClickListener listener) {
            params.mPositiveButtonText = text;
            params.mPositiveButtonListener = listener;
            return this;
        }

        @Override
        public Builder setNegativeButton(int textId, final OnClickListener listener) {
            params.mNegativeButtonText = params.mContext.getText(textId);
            params.mNegativeButtonListener = listener;
            return this;
        }

        @Override
        public Builder setNegativeButton(CharSequence text, final OnClickListener listener) {
            params.mNegativeButtonText = text;
            params.mNegativeButtonListener = listener;
            return this;
        }

        @Override
        public Builder setNeutralButton(int textId, final OnClickListener listener) {
            params.mNeutralButtonText = params.mContext.getText(textId);
            params.mNeutralButtonListener = listener;
            return this;
        }

        @Override
        public Builder setNeutralButton(CharSequence text, final OnClickListener listener) {
            params.mNeutralButtonText = text;
            params.mNeutralButtonListener = listener;
            return this;
        }

        @Override
        public Builder setCancelable(boolean cancelable) {
            // Read by create(), which passes it to the dialog and, when true, also turns on
            // cancel-on-touch-outside.
            params.mCancelable = cancelable;
            return this;
        }

        @Override
        public Builder setOnCancelListener(OnCancelListener onCancelListener) {
            params.mOnCancelListener = onCancelListener;
            return this;
        }

        @Override
        public Builder setOnDismissListener(OnDismissListener onDismissListener) {
            params.mOnDismissListener = onDismissListener;
            return this;
        }

        @Override
        public Builder setOnKeyListener(DialogInterface.OnKeyListener onKeyListener) {
            params.mOnKeyListener = onKeyListener;
            return this;
        }

        @Override
        public Builder setItems(int itemsId, final OnClickListener listener) {
            params.mItems = params.mContext.getResources().getTextArray(itemsId);
            params.mOnClickListener = listener;
            return this;
        }

        @Override
        public Builder setItems(CharSequence[] items, final OnClickListener listener) {
            params.mItems = items;
            params.mOnClickListener = listener;
            return this;
        }

        /**
         * Not part of the base builder: stores a labels array next to the items. Nothing here
         * checks that the two arrays have the same length.
         */
        public Builder setItemsWithLabels(CharSequence[] items, CharSequence[] labels,
                                          final OnClickListener listener) {
            params.mItems = items;
            params.mLabels = labels;
            params.mOnClickListener = listener;
            return this;
        }

        @Override
        public Builder setCustomTitle(View customTitleView) {
            params.mCustomTitleView = customTitleView;
            return this;
        }

        /**
         * TYPE_CENTER or TYPE_BOTTOM; a bottom dialog spans the width at the foot of the screen.
         */
        public Builder setDialogType(int type) {
            params.mDialogType = type;
            return this;
        }

        /**
         * Set the layout hint of the coui dialog.
         */
        public Builder setLayoutHint(int layoutHint) {
            params.mLayoutHint = layoutHint;
            return this;
        }

        @Override
        public Builder setView(View view) {
            // Each setView form clears the fields of the other forms. The last call therefore
            // decides between a View and a layout ID, and only the five-argument form leaves
            // mViewSpacingSpecified true.
            params.mView = view;
            params.mViewLayoutResId = 0;
            params.mViewSpacingSpecified = false;
            return this;
        }

        @Override
        public Builder setView(int layoutResId) {
            params.mView = null;
            params.mViewLayoutResId = layoutResId;
            params.mViewSpacingSpecified = false;
            return this;
        }

        @Override
        @Deprecated
        public Builder setView(View view, int viewSpacingLeft, int viewSpacingTop,
                               int viewSpacingRight, int viewSpacingBottom) {
            params.mView = view;
            params.mViewLayoutResId = 0;
            params.mViewSpacingSpecified = true;
            params.mViewSpacingLeft = viewSpacingLeft;
            params.mViewSpacingTop = viewSpacingTop;
            params.mViewSpacingRight = viewSpacingRight;
            params.mViewSpacingBottom = viewSpacingBottom;
            return this;
        }

        @Override
        @Deprecated
        public Builder setInverseBackgroundForced(boolean useInverseBackground) {
            params.mForceInverseBackground = useInverseBackground;
            return this;
        }

        @Override
        public Builder setRecycleOnMeasureEnabled(boolean enabled) {
            params.mRecycleOnMeasure = enabled;
            return this;
        }

        @Override
        public COUIAlertDialog create() {
            // The dialog is built on params.mContext, which is already themed, and given
            // themeResId, which resolveDialogTheme passes through when its top byte is nonzero.
            // params.apply then copies the gathered settings into the controller before any cancel
            // or listener setup.
            COUIAlertDialog dialog = new COUIAlertDialog(params.mContext, themeResId);
            params.apply(dialog.mAlert);
            // setCancelable also reaches the controller through updateCancelable. For a cancelable
            // dialog, setCanceledOnTouchOutside(true) makes a second such call; for false, no
            // touch-outside call is made here.
            dialog.setCancelable(params.mCancelable);
            if (params.mCancelable) {
                dialog.setCanceledOnTouchOutside(true);
            }
            // Cancel and dismiss listeners are set even when null; the key listener is set only
            // when one was given.
            dialog.setOnCancelListener(params.mOnCancelListener);
            dialog.setOnDismissListener(params.mOnDismissListener);
            if (params.mOnKeyListener != null) {
                dialog.setOnKeyListener(params.mOnKeyListener);
            }
            return dialog;
        }

        @Override
        public Builder setOnItemSelectedListener(
                final AdapterView.OnItemSelectedListener listener) {
            params.mOnItemSelectedListener = listener;
            return this;
        }

        /**
         * Returns the themed params context, which is the same context create() builds the dialog
         * with.
         */
        @Override
        public Context getContext() {
            return params.mContext;
        }

        @Override
        public COUIAlertDialog show() {
            // create() followed by show(). The built dialog is returned so the caller keeps a
            // handle to it.
            COUIAlertDialog dialog = create();
            dialog.show();
            return dialog;
        }

    }

}
