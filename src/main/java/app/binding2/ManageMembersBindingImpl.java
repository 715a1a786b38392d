/*
 * Pulls the toolbar and dim out of the inflated layout and meets the binding contract with no
 * variables: a single dirty bit records a pending pass, and executeBindings only clears it.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.garberex.appcompat.widget.toolbar.COUIToolbar;
import com.ixlalor.community.circle.R;

/** Binds no data; the toolbar and the dim are found by id. */
public class ManageMembersBindingImpl extends ManageMembersBinding {

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The values are bindings array slots; slot 0 holds the root, so mapBindings is asked for 3
    // slots.
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.window_dim, 2);
  }

  private long mDirtyFlags = -1L;

  public ManageMembersBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ManageMembersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (COUIToolbar) bindings[1], (View) bindings[2]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // After the constructor calls this, hasPendingBindings stays true until executeBindings
      // clears the bit.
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
    // No variables exist, so every id reports false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
