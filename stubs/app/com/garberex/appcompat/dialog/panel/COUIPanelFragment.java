// Stands in for the vendor UI widget library (COUI), which no registry serves.
package com.garberex.appcompat.dialog.panel;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.garberex.appcompat.widget.COUIPanelContentLayout;
import com.garberex.appcompat.widget.toolbar.COUIToolbar;

import coui.support.appcompat.R;

/**
 * One page of a COUIBottomSheetDialogFragment: a drag handle, a toolbar (hidden until used) and a
 * content frame whose id is getContentResId(). Subclasses fill it in initView.
 */
public class COUIPanelFragment extends Fragment {
    private COUIPanelContentLayout panel;
    private COUIToolbar toolbar;
    private FrameLayout contentView;
    private DialogInterface.OnKeyListener dialogOnKeyListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        panel = new COUIPanelContentLayout(requireContext());
        panel.setId(View.NO_ID);
        LinearLayout body = new LinearLayout(requireContext());
        body.setOrientation(LinearLayout.VERTICAL);
        toolbar = new COUIToolbar(requireContext());
        toolbar.setVisibility(View.GONE);
        body.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        contentView = new FrameLayout(requireContext());
        contentView.setId(getContentResId());
        body.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        panel.setContent(body, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return panel;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    public void initView(View view) {
    }

    public View getDragView() {
        return panel.getDragView();
    }

    public COUIToolbar getToolbar() {
        return toolbar;
    }

    /** Puts the given toolbar in the place of the current one. */
    public void setToolbar(COUIToolbar newToolbar) {
        if (newToolbar == toolbar) {
            return;
        }
        ViewGroup parent = (ViewGroup) toolbar.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(toolbar);
            parent.removeView(toolbar);
            if (newToolbar.getParent() instanceof ViewGroup) {
                ((ViewGroup) newToolbar.getParent()).removeView(newToolbar);
            }
            parent.addView(newToolbar, index);
        }
        toolbar = newToolbar;
    }

    public int getContentResId() {
        return R.id.panel_content;
    }

    public View getContentView() {
        return contentView;
    }

    public DialogInterface.OnKeyListener getDialogOnKeyListener() {
        return dialogOnKeyListener;
    }

    /** Keys reach the listener through the hosting dialog, now if it exists or once it is shown. */
    public void setDialogOnKeyListener(DialogInterface.OnKeyListener listener) {
        dialogOnKeyListener = listener;
        Fragment parent = getParentFragment();
        if (parent instanceof DialogFragment) {
            Dialog dialog = ((DialogFragment) parent).getDialog();
            if (dialog != null) {
                dialog.setOnKeyListener(listener);
            }
        }
    }
}
