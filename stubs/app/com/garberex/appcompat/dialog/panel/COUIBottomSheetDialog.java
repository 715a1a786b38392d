// Stands in for the vendor UI widget library (COUI), which no registry serves.
package com.garberex.appcompat.dialog.panel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.garberex.appcompat.widget.COUIPanelContentLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/** A bottom sheet whose content sits in a COUIPanelContentLayout: drag handle, content, button bar. */
public class COUIBottomSheetDialog extends BottomSheetDialog {
    private COUIPanelContentLayout panel;

    public COUIBottomSheetDialog(Context context) {
        super(context);
    }

    public COUIBottomSheetDialog(Context context, int theme) {
        super(context, theme);
    }

    public COUIPanelContentLayout getDragableLinearLayout() {
        if (panel == null) {
            panel = new COUIPanelContentLayout(getContext());
        }
        return panel;
    }

    @Override
    public void setContentView(View view) {
        setContentView(view, null);
    }

    @Override
    public void setContentView(int layoutResId) {
        setContentView(getLayoutInflater().inflate(layoutResId, getDragableLinearLayout(), false), null);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        COUIPanelContentLayout layout = getDragableLinearLayout();
        layout.setContent(view, params);
        if (layout.getParent() instanceof ViewGroup) {
            ((ViewGroup) layout.getParent()).removeView(layout);
        }
        super.setContentView(layout);
    }

    public void setDraggable(boolean draggable) {
        getBehavior().setDraggable(draggable);
    }

    public void setPeekHeight(int peekHeight) {
        if (peekHeight > 0) {
            getBehavior().setPeekHeight(peekHeight);
        }
    }

    /** Up to three buttons under the content, left to right; a null text leaves its button out. */
    public void setBottomButtonBar(boolean showDivider, CharSequence text1, View.OnClickListener listener1,
            CharSequence text2, View.OnClickListener listener2, CharSequence text3, View.OnClickListener listener3) {
        getDragableLinearLayout().setButtonBar(showDivider, text1, listener1, text2, listener2, text3, listener3);
    }
}
