// Stands in for the vendor UI widget library (COUI), which no registry serves.
package com.garberex.appcompat.dialog.panel;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import coui.support.appcompat.R;

/** Shows a COUIPanelFragment as the page of a bottom sheet. */
public class COUIBottomSheetDialogFragment extends BottomSheetDialogFragment {
    private COUIPanelFragment mainPanelFragment;
    private boolean showInMaxHeight;
    private int panelHeight;

    public void setMainPanelFragment(COUIPanelFragment fragment) {
        mainPanelFragment = fragment;
    }

    public COUIPanelFragment getMainPanelFragment() {
        return mainPanelFragment;
    }

    /** Opens fully expanded, skipping the collapsed state. */
    public void setIsShowInMaxHeight(boolean maxHeight) {
        showInMaxHeight = maxHeight;
    }

    /** A fixed height for the sheet, in pixels; 0 lets the content decide. */
    public void setPanelHeight(int height) {
        panelHeight = height;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        COUIBottomSheetDialog dialog = new COUIBottomSheetDialog(requireContext(), getTheme());
        // The panel fragment brings its own drag handle.
        dialog.getDragableLinearLayout().getDragView().setVisibility(View.GONE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(requireContext());
        frame.setId(R.id.first_panel_container);
        return frame;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState == null && mainPanelFragment != null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.first_panel_container, mainPanelFragment)
                    .commit();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        View view = getView();
        BottomSheetBehavior<?> behavior = ((COUIBottomSheetDialog) requireDialog()).getBehavior();
        if (panelHeight > 0 && view != null) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (lp != null) {
                lp.height = panelHeight;
                view.setLayoutParams(lp);
            }
            behavior.setPeekHeight(panelHeight);
        }
        if (showInMaxHeight) {
            behavior.setSkipCollapsed(true);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        if (mainPanelFragment != null && mainPanelFragment.getDialogOnKeyListener() != null) {
            requireDialog().setOnKeyListener(mainPanelFragment.getDialogOnKeyListener());
        }
    }
}
