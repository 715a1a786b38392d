/*
 * Binds activity_web_browser by finding its two views with ids in one pass over the root and
 * holding them in the base class fields; with no variables or observed fields, binding only tracks
 * a single dirty flag.
 */
package com.ixlalor.community.jsbridge.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.ixlalor.community.jsbridge.R;

/**
 * Binding of activity_web_browser. It has no variables, so a bind pass only clears the dirty flag.
 */
public class ActivityWebBrowserBindingImpl extends ActivityWebBrowserBinding
{
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 holds the toolbar and slot 2 the container; slot 0 is the root.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.fl_web_view_container, 2);
    }

    /**
     * Starts with all bits set, then invalidateAll in the constructor reduces it to the one flag
     * this layout uses.
     */
    private long mDirtyFlags = -1L;

    public ActivityWebBrowserBindingImpl(DataBindingComponent bindingComponent, View root)
    {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityWebBrowserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        super(bindingComponent, root, 0, (FrameLayout) bindings[2], (Toolbar) bindings[1]);
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding so it can be found again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value)
    {
        // No variables, so every id is declined.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }

    @Override
    protected void executeBindings()
    {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
