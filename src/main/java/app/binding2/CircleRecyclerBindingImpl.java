/*
 * Places the root in slot 0 and the list, found by its id, in slot 1, then keeps only a pending
 * flag. invalidateAll sets the flag, executeBindings clears it and hasPendingBindings reports it.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlalor.community.circle.R;

/** Binds no data: the root frame and the list found by its id, rv_content. */
public class CircleRecyclerBindingImpl extends CircleRecyclerBinding {

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 1 must match the bindings[1] cast in the private constructor. The count 2 passed to
    // mapBindings covers slots 0 and 1.
    sViewsWithIds.put(R.id.rv_content, 1);
  }

  private long mDirtyFlags = -1L;

  public CircleRecyclerBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private CircleRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables exist, so every id is rejected with false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Nothing is bound, so a pass only clears the flag, and hasPendingBindings then returns
      // false.
      mDirtyFlags = 0;
    }
  }
}
