/*
 * Binding for a screen with a refresh layout around a list. It maps the views by id and binds no
 * data, so executeBindings only clears the dirty bit.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixlalor.community.circle.R;

public class CircleListBindingImpl extends BaseCircleListBinding  {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Maps layout ids to binding indices: refreshLayout to 1 and list to 2. Index 0 is the root
    // FrameLayout, which is why mapBindings needs three slots.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.refreshLayout, 1);
    sViewsWithIds.put(R.id.list, 2);
  }
  // views
  private final android.widget.FrameLayout rootLayout;

  private long mDirtyFlags = -1L;

  public CircleListBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private CircleListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow those indices: index 2 is the list and index 1 is the refresh layout.
    super(bindingComponent, root, 0
        , (com.ixlalor.community.common.ui.widget.OrbitRecyclerview) bindings[2]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
        );
    // The root has no id entry; it is kept privately and only its tag is cleared.
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // A single bit is enough because nothing else can become dirty.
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
