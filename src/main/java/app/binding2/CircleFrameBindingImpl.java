/*
 * Concrete binding for the frame layout. Its only view is the root FrameLayout, and it has no
 * variables, so a rebind just resets the dirty bit set by invalidateAll.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class CircleFrameBindingImpl extends BaseCircleFrameBinding  {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final android.util.SparseIntArray sViewsWithIds = null;

  /**
   * All bits start set, so a pending rebind is reported until executeBindings first runs.
   */
  private long mDirtyFlags = -1L;

  public CircleFrameBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Collects one view; index 0 is the root frame.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private CircleFrameBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[0]
        );
    // Drops the layout's binding marker tag now that the view is mapped.
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // A single bit, since no variable or observed field exists to mark anything else.
    synchronized(this) {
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
