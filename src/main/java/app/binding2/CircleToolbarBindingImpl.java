/*
 * Binding for a layout with a toolbar above a FrameLayout container under a LinearLayout root. It
 * maps the views by id and binds no data, so executeBindings only clears the dirty bit.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixlalor.community.circle.R;

public class CircleToolbarBindingImpl extends BaseCircleToolbarBinding  {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Layout ids map to binding indices: toolbar 1 and container 2. The root is index 0, so
    // mapBindings collects three views.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.container, 2);
  }
  // views
  private final android.widget.LinearLayout rootLayout;

  private long mDirtyFlags = -1L;

  public CircleToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private CircleToolbarBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow those indices: index 2 is the container and index 1 is the toolbar.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[2]
        , (com.garberex.appcompat.widget.toolbar.COUIToolbar) bindings[1]
        );
    // The root LinearLayout has no id entry; it is kept privately and only its tag is cleared.
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The only bit, as nothing else can become dirty.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
