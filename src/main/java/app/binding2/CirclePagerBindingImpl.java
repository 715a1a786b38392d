/*
 * Binding for a screen with a toolbar, a tab layout and a pager under a ConstraintLayout root.
 * Views are found by id, and no variables are bound, so a rebind only resets the dirty bit.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixlalor.community.circle.R;

public class CirclePagerBindingImpl extends BaseCirclePagerBinding  {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Layout ids map to binding indices: toolbar 1, tabLayout 2 and circle_view_pager 3. Index 0
    // is the root, so mapBindings collects four views.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.tabLayout, 2);
    sViewsWithIds.put(R.id.circle_view_pager, 3);
  }
  // views
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;

  public CirclePagerBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private CirclePagerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow those indices: 3 becomes the pager, 2 the tab layout and 1 the toolbar.
    super(bindingComponent, root, 0
        , (androidx.viewpager2.widget.ViewPager2) bindings[3]
        , (com.ixlalor.community.common.ui.widget.TabPageLayout) bindings[2]
        , (com.garberex.appcompat.widget.toolbar.COUIToolbar) bindings[1]
        );
    // The root has no id entry; it stays private to this class and only its tag is cleared.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The only bit, since no variable exists to mark dirty.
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
