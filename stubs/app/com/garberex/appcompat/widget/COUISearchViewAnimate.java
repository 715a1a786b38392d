// Stands in for the vendor UI widget library (COUI), which no registry serves.
package com.garberex.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * A search field with a cancel button, shown as the collapsible action view of a toolbar menu
 * item: showInToolBar expands the item, hideInToolBar collapses it.
 */
public class COUISearchViewAnimate extends LinearLayout {
    private final SearchView searchView;
    private final TextView cancelButton;
    private final List<OnCancelButtonClickListener> cancelListeners = new ArrayList<>();
    private Toolbar toolbar;
    private MenuItem menuItem;

    public interface OnCancelButtonClickListener {
        boolean onClickCancel();
    }

    public COUISearchViewAnimate(Context context) {
        this(context, null);
    }

    public COUISearchViewAnimate(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        searchView = new SearchView(context);
        searchView.setIconifiedByDefault(false);
        addView(searchView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        cancelButton = new TextView(context);
        cancelButton.setText(android.R.string.cancel);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        cancelButton.setPadding(pad, pad, pad, pad);
        cancelButton.setOnClickListener(v -> {
            for (OnCancelButtonClickListener l : new ArrayList<>(cancelListeners)) {
                l.onClickCancel();
            }
        });
        addView(cancelButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public SearchView getSearchView() {
        return searchView;
    }

    public void setQueryHint(CharSequence hint) {
        searchView.setQueryHint(hint);
    }

    public void setAtBehindToolBar(Toolbar toolbar, int gravity, MenuItem menuItem) {
        this.toolbar = toolbar;
        this.menuItem = menuItem;
        setGravity(gravity | Gravity.CENTER_VERTICAL);
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        if (menuItem.getActionView() != this) {
            menuItem.setActionView(this);
        }
    }

    public void addOnCancelButtonClickListener(OnCancelButtonClickListener listener) {
        cancelListeners.add(listener);
    }

    public void showInToolBar() {
        setVisibility(VISIBLE);
        if (menuItem != null) {
            menuItem.expandActionView();
        }
        searchView.requestFocus();
    }

    public void hideInToolBar() {
        searchView.clearFocus();
        if (menuItem != null) {
            menuItem.collapseActionView();
        }
    }

    public Toolbar getToolbar() {
        return toolbar;
    }
}
