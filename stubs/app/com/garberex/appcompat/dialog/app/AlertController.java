// Stands in for the vendor UI widget library (COUI), which no registry serves.
package com.garberex.appcompat.dialog.app;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatButton;

import coui.support.appcompat.R;

/**
 * Builds an alert dialog's content in code: title row, scrolling message, custom view, list and a
 * bar of up to three buttons, with the ids the AppCompat alert layout uses.
 */
public class AlertController {
    protected final Context mContext;
    protected final AppCompatDialog mDialog;
    protected final Window mWindow;
    private CharSequence mTitle;
    private CharSequence mMessage;
    private View mCustomTitleView;
    private View mView;
    private int mViewLayoutResId;
    private boolean mViewSpacingSpecified;
    private int mViewSpacingLeft, mViewSpacingTop, mViewSpacingRight, mViewSpacingBottom;
    private Drawable mIcon;
    private int mIconId;
    ListView mListView;
    ListAdapter mAdapter;
    int mCheckedItem = -1;
    // Indexed by -which - 1: positive, negative, neutral.
    private final CharSequence[] mButtonText = new CharSequence[3];
    private final DialogInterface.OnClickListener[] mButtonListener = new DialogInterface.OnClickListener[3];
    private final Message[] mButtonMessage = new Message[3];
    private final Drawable[] mButtonIcon = new Drawable[3];
    private final Button[] mButtons = new Button[3];
    private int mButtonPanelLayoutHint;
    private ScrollView mScrollView;
    private TextView mTitleView;
    private TextView mMessageView;
    private ImageView mIconView;
    private View mTopPanel;

    public AlertController(Context context, AppCompatDialog dialog, Window window) {
        mContext = context;
        mDialog = dialog;
        mWindow = window;
        dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    private static int index(int whichButton) {
        if (whichButton < DialogInterface.BUTTON_NEUTRAL || whichButton > DialogInterface.BUTTON_POSITIVE) {
            throw new IllegalArgumentException("Button does not exist");
        }
        return -whichButton - 1;
    }

    private int dp(int v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, mContext.getResources().getDisplayMetrics());
    }

    public void installContent() {
        mDialog.setContentView(createContentView());
    }

    protected View createContentView() {
        FrameLayout root = new FrameLayout(mContext);
        LinearLayout panel = new LinearLayout(mContext);
        panel.setId(R.id.parentPanel);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setPadding(0, dp(20), 0, dp(8));
        root.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        if (mCustomTitleView != null) {
            mTopPanel = mCustomTitleView;
        } else {
            LinearLayout top = new LinearLayout(mContext);
            top.setId(R.id.topPanel);
            top.setGravity(android.view.Gravity.CENTER_VERTICAL);
            top.setPadding(dp(24), 0, dp(24), dp(8));
            mIconView = new ImageView(mContext);
            mIconView.setId(android.R.id.icon);
            top.addView(mIconView, new LinearLayout.LayoutParams(dp(32), dp(32)));
            mTitleView = new TextView(mContext);
            mTitleView.setId(R.id.alertTitle);
            mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            mTitleView.setGravity(android.view.Gravity.CENTER_HORIZONTAL);
            top.addView(mTitleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            mTopPanel = top;
        }
        panel.addView(mTopPanel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        updateTitle();

        mScrollView = new ScrollView(mContext);
        mScrollView.setId(R.id.scrollView);
        mMessageView = new TextView(mContext);
        mMessageView.setId(android.R.id.message);
        mMessageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mMessageView.setPadding(dp(24), 0, dp(24), dp(8));
        mScrollView.addView(mMessageView);
        panel.addView(mScrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        updateMessage();

        View view = mView != null ? mView
                : mViewLayoutResId != 0 ? LayoutInflater.from(mContext).inflate(mViewLayoutResId, panel, false) : null;
        if (view != null) {
            FrameLayout customPanel = new FrameLayout(mContext);
            customPanel.setId(R.id.customPanel);
            FrameLayout custom = new FrameLayout(mContext);
            custom.setId(R.id.custom);
            if (mViewSpacingSpecified) {
                custom.setPadding(mViewSpacingLeft, mViewSpacingTop, mViewSpacingRight, mViewSpacingBottom);
            }
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            custom.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            customPanel.addView(custom, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            panel.addView(customPanel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        if (mListView != null) {
            if (mListView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mListView.getParent()).removeView(mListView);
            }
            panel.addView(mListView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (mAdapter != null) {
                mListView.setAdapter(mAdapter);
                if (mCheckedItem > -1) {
                    mListView.setItemChecked(mCheckedItem, true);
                    mListView.setSelection(mCheckedItem);
                }
            }
        }

        LinearLayout buttonPanel = new LinearLayout(mContext);
        buttonPanel.setId(R.id.buttonPanel);
        // The side hint stacks the buttons; the default puts them in one row.
        buttonPanel.setOrientation(mButtonPanelLayoutHint == COUIAlertDialog.LAYOUT_HINT_SIDE
                ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        buttonPanel.setPadding(dp(16), 0, dp(16), 0);
        int[] order = {2, 1, 0};
        int[] ids = {android.R.id.button1, android.R.id.button2, android.R.id.button3};
        boolean any = false;
        for (int i : order) {
            if (mButtonText[i] == null && mButtonIcon[i] == null) {
                continue;
            }
            any = true;
            Button b = new AppCompatButton(mContext, null, R.attr.buttonBarButtonStyle);
            b.setId(ids[i]);
            b.setText(mButtonText[i]);
            if (mButtonIcon[i] != null) {
                b.setCompoundDrawablesRelativeWithIntrinsicBounds(mButtonIcon[i], null, null, null);
            }
            final int which = -i - 1;
            b.setOnClickListener(v -> onButtonClick(which));
            mButtons[i] = b;
            LinearLayout.LayoutParams lp = buttonPanel.getOrientation() == LinearLayout.HORIZONTAL
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            buttonPanel.addView(b, lp);
        }
        buttonPanel.setVisibility(any ? View.VISIBLE : View.GONE);
        panel.addView(buttonPanel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    private void onButtonClick(int which) {
        int i = index(which);
        if (mButtonListener[i] != null) {
            mButtonListener[i].onClick(mDialog, which);
        } else if (mButtonMessage[i] != null) {
            Message.obtain(mButtonMessage[i]).sendToTarget();
        }
        mDialog.dismiss();
    }

    private void updateTitle() {
        if (mTitleView == null) {
            return;
        }
        mTitleView.setText(mTitle);
        if (mIcon != null) {
            mIconView.setImageDrawable(mIcon);
        } else if (mIconId != 0) {
            mIconView.setImageResource(mIconId);
        }
        boolean hasIcon = mIcon != null || mIconId != 0;
        mIconView.setVisibility(hasIcon ? View.VISIBLE : View.GONE);
        mTitleView.setVisibility(TextUtils.isEmpty(mTitle) ? View.GONE : View.VISIBLE);
        mTopPanel.setVisibility(hasIcon || !TextUtils.isEmpty(mTitle) ? View.VISIBLE : View.GONE);
    }

    private void updateMessage() {
        if (mMessageView != null) {
            mMessageView.setText(mMessage);
            mScrollView.setVisibility(TextUtils.isEmpty(mMessage) ? View.GONE : View.VISIBLE);
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return mScrollView != null && mScrollView.executeKeyEvent(event);
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return mScrollView != null && mScrollView.executeKeyEvent(event);
    }

    public Button getButton(int whichButton) {
        return mButtons[index(whichButton)];
    }

    public ListView getListView() {
        return mListView;
    }

    public void setButtonPanelLayoutHint(int layoutHint) {
        mButtonPanelLayoutHint = layoutHint;
    }

    public void setButton(int whichButton, CharSequence text, DialogInterface.OnClickListener listener,
            Message msg, Drawable icon) {
        int i = index(whichButton);
        mButtonText[i] = text;
        mButtonListener[i] = listener;
        mButtonMessage[i] = msg;
        mButtonIcon[i] = icon;
        if (mButtons[i] != null) {
            mButtons[i].setText(text);
        }
    }

    public void setView(View view) {
        mView = view;
        mViewLayoutResId = 0;
        mViewSpacingSpecified = false;
    }

    public void setView(int layoutResId) {
        mView = null;
        mViewLayoutResId = layoutResId;
        mViewSpacingSpecified = false;
    }

    public void setView(View view, int viewSpacingLeft, int viewSpacingTop, int viewSpacingRight, int viewSpacingBottom) {
        mView = view;
        mViewLayoutResId = 0;
        mViewSpacingSpecified = true;
        mViewSpacingLeft = viewSpacingLeft;
        mViewSpacingTop = viewSpacingTop;
        mViewSpacingRight = viewSpacingRight;
        mViewSpacingBottom = viewSpacingBottom;
    }

    public void setTitle(CharSequence title) {
        mTitle = title;
        updateTitle();
    }

    public void setCustomTitle(View customTitleView) {
        mCustomTitleView = customTitleView;
    }

    public void setMessage(CharSequence message) {
        mMessage = message;
        updateMessage();
    }

    public void setIcon(int resId) {
        mIcon = null;
        mIconId = resId;
        updateTitle();
    }

    public void setIcon(Drawable icon) {
        mIcon = icon;
        mIconId = 0;
        updateTitle();
    }
}
