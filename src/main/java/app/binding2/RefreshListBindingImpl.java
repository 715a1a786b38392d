/*
 * Implements the refresh-list binding by finding the refresh layout and the list by id under a
 * frame root, with no variables or observed fields. Construction maps three slots, clears the
 * root's tag and invalidates. executeBindings only clears the dirty flag, so the binding's only
 * role is exposing the two views.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.community.circle.R;
import com.ixlalor.community.circle.ui.widget.HomeRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RefreshListBindingImpl extends RefreshListBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 1 is the refresh layout and slot 2 the list. The constructor passes slot 2 first to
    // match the superclass's list-then-layout parameter order.
    sViewsWithIds.put(R.id.refreshLayout, 1);
    sViewsWithIds.put(R.id.list, 2);
  }
  // views
  @NonNull
  private final FrameLayout rootLayout;

  private long mDirtyFlags = -1L;

  public RefreshListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private RefreshListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (HomeRecyclerView) bindings[2]
        , (SmartRefreshLayout) bindings[1]
        );
    this.rootLayout = (FrameLayout) bindings[0];
    // Clearing the tag removes the binding tag that mapBindings used to find the root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * START _all_ code for invalidate function of the data holder class.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit only marks the binding as pending, because there is nothing to bind.
        mDirtyFlags = 1L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts every id and stores nothing.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
