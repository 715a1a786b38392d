// Stands in for the vendor UI widget library (COUI), which no registry serves.
package com.garberex.appcompat.dialog.app;

import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.SimpleCursorAdapter;

import androidx.appcompat.app.AppCompatDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import coui.support.appcompat.R;

/** Adds the dialog type (centre or bottom) and the cancelable flag to the alert controller. */
public class COUIAlertController extends AlertController {
    private int mDialogType = COUIAlertDialog.TYPE_CENTER;
    private boolean mCancelable = true;

    public COUIAlertController(Context context, AppCompatDialog dialog, Window window) {
        super(context, dialog, window);
    }

    public void setDialogType(int type) {
        mDialogType = type;
    }

    public void updateCancelable(boolean cancelable) {
        mCancelable = cancelable;
    }

    @Override
    public void installContent() {
        super.installContent();
        if (mDialogType == COUIAlertDialog.TYPE_BOTTOM) {
            mWindow.setGravity(Gravity.BOTTOM);
            mWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        View panel = mDialog.findViewById(R.id.parentPanel);
        if (panel != null && panel.getParent() instanceof View) {
            // A touch on the frame around the panel cancels a cancelable dialog.
            ((View) panel.getParent()).setOnClickListener(v -> {
                if (mCancelable && mDialog.isShowing()) {
                    mDialog.cancel();
                }
            });
        }
    }

    /** What the builder collects; apply() hands it to a controller. */
    static class COUIAlertParams {
        final Context mContext;
        CharSequence mTitle;
        CharSequence mMessage;
        View mCustomTitleView;
        Drawable mIcon;
        int mIconId;
        CharSequence mPositiveButtonText, mNegativeButtonText, mNeutralButtonText;
        Drawable mPositiveButtonIcon, mNegativeButtonIcon, mNeutralButtonIcon;
        DialogInterface.OnClickListener mPositiveButtonListener, mNegativeButtonListener, mNeutralButtonListener;
        boolean mCancelable = true;
        DialogInterface.OnCancelListener mOnCancelListener;
        DialogInterface.OnDismissListener mOnDismissListener;
        DialogInterface.OnKeyListener mOnKeyListener;
        CharSequence[] mItems;
        CharSequence[] mLabels;
        ListAdapter mAdapter;
        Cursor mCursor;
        String mLabelColumn;
        String mIsCheckedColumn;
        DialogInterface.OnClickListener mOnClickListener;
        DialogInterface.OnMultiChoiceClickListener mOnCheckboxClickListener;
        boolean[] mCheckedItems;
        boolean mIsMultiChoice;
        boolean mIsSingleChoice;
        int mCheckedItem = -1;
        AdapterView.OnItemSelectedListener mOnItemSelectedListener;
        View mView;
        int mViewLayoutResId;
        boolean mViewSpacingSpecified;
        int mViewSpacingLeft, mViewSpacingTop, mViewSpacingRight, mViewSpacingBottom;
        boolean mForceInverseBackground;
        boolean mRecycleOnMeasure = true;
        int mLayoutHint;
        int mDialogType;

        COUIAlertParams(Context context) {
            mContext = context;
        }

        void apply(AlertController dialog) {
            if (mCustomTitleView != null) {
                dialog.setCustomTitle(mCustomTitleView);
            } else {
                if (mTitle != null) {
                    dialog.setTitle(mTitle);
                }
                if (mIcon != null) {
                    dialog.setIcon(mIcon);
                }
                if (mIconId != 0) {
                    dialog.setIcon(mIconId);
                }
            }
            if (mMessage != null) {
                dialog.setMessage(mMessage);
            }
            if (mPositiveButtonText != null || mPositiveButtonIcon != null) {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, mPositiveButtonText, mPositiveButtonListener, null, mPositiveButtonIcon);
            }
            if (mNegativeButtonText != null || mNegativeButtonIcon != null) {
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, mNegativeButtonText, mNegativeButtonListener, null, mNegativeButtonIcon);
            }
            if (mNeutralButtonText != null || mNeutralButtonIcon != null) {
                dialog.setButton(DialogInterface.BUTTON_NEUTRAL, mNeutralButtonText, mNeutralButtonListener, null, mNeutralButtonIcon);
            }
            if (mItems != null || mCursor != null || mAdapter != null) {
                createListView(dialog);
            }
            if (mView != null) {
                if (mViewSpacingSpecified) {
                    dialog.setView(mView, mViewSpacingLeft, mViewSpacingTop, mViewSpacingRight, mViewSpacingBottom);
                } else {
                    dialog.setView(mView);
                }
            } else if (mViewLayoutResId != 0) {
                dialog.setView(mViewLayoutResId);
            }
            dialog.setButtonPanelLayoutHint(mLayoutHint);
            if (dialog instanceof COUIAlertController) {
                ((COUIAlertController) dialog).setDialogType(mDialogType);
            }
        }

        private void createListView(AlertController dialog) {
            final ListView listView = new ListView(mContext);
            ListAdapter adapter;
            int layout = mIsMultiChoice ? android.R.layout.simple_list_item_multiple_choice
                    : mIsSingleChoice ? android.R.layout.simple_list_item_single_choice
                    : android.R.layout.simple_list_item_1;
            if (mCursor != null) {
                adapter = new SimpleCursorAdapter(mContext, layout, mCursor, new String[]{mLabelColumn},
                        new int[]{android.R.id.text1}, 0);
            } else if (mAdapter != null) {
                adapter = mAdapter;
            } else if (mLabels != null) {
                // Each item shows its label as a second line.
                List<Map<String, CharSequence>> rows = new ArrayList<>();
                for (int i = 0; i < mItems.length; i++) {
                    Map<String, CharSequence> row = new HashMap<>();
                    row.put("item", mItems[i]);
                    row.put("label", i < mLabels.length ? mLabels[i] : null);
                    rows.add(row);
                }
                adapter = new SimpleAdapter(mContext, rows, android.R.layout.simple_list_item_2,
                        new String[]{"item", "label"}, new int[]{android.R.id.text1, android.R.id.text2});
            } else {
                adapter = new ArrayAdapter<>(mContext, layout, android.R.id.text1, mItems);
            }
            if (mIsMultiChoice) {
                listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
                listView.setAdapter(adapter);
                if (mCursor != null && mIsCheckedColumn != null && mCursor.moveToFirst()) {
                    int column = mCursor.getColumnIndexOrThrow(mIsCheckedColumn);
                    do {
                        listView.setItemChecked(mCursor.getPosition(), mCursor.getInt(column) == 1);
                    } while (mCursor.moveToNext());
                } else if (mCheckedItems != null) {
                    for (int i = 0; i < mCheckedItems.length; i++) {
                        listView.setItemChecked(i, mCheckedItems[i]);
                    }
                }
            } else if (mIsSingleChoice) {
                listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            }
            if (mOnClickListener != null) {
                listView.setOnItemClickListener((parent, v, position, id) -> {
                    mOnClickListener.onClick(dialog.mDialog, position);
                    if (!mIsSingleChoice) {
                        dialog.mDialog.dismiss();
                    }
                });
            } else if (mOnCheckboxClickListener != null) {
                listView.setOnItemClickListener((parent, v, position, id) -> {
                    boolean checked = listView.isItemChecked(position);
                    if (mCheckedItems != null && position < mCheckedItems.length) {
                        mCheckedItems[position] = checked;
                    }
                    mOnCheckboxClickListener.onClick(dialog.mDialog, position, checked);
                });
            }
            if (mOnItemSelectedListener != null) {
                listView.setOnItemSelectedListener(mOnItemSelectedListener);
            }
            dialog.mListView = listView;
            dialog.mAdapter = adapter;
            dialog.mCheckedItem = mCheckedItem;
        }
    }
}
