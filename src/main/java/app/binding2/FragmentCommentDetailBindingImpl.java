/*
 * Connects the comment detail screen's views, each found by resource id, to the base binding's
 * fields. No binding expressions exist, so setViewModel only stores the model, and executeBindings
 * just clears the dirty flags. The view model is available to other code through the protected
 * field; the views never read it.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.community.circle.BR;
import com.ixlalor.community.circle.R;
import com.ixlalor.community.circle.ui.viewmodel.CommentDetailViewModel;

public class FragmentCommentDetailBindingImpl extends FragmentCommentDetailBinding {
 private static final ViewDataBinding.IncludedLayouts sIncludes = null;
 private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
 /**
  * All six child views are looked up by id into slots 1 to 6, and the constructor casts them from
  * those slots.
  */
 private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
 static {
  sViewsWithIds.put(R.id.toolbar, 1);
  sViewsWithIds.put(R.id.state_layout, 2);
  sViewsWithIds.put(R.id.refreshLayout, 3);
  sViewsWithIds.put(R.id.comment_recycler_view, 4);
  sViewsWithIds.put(R.id.commentView, 5);
  sViewsWithIds.put(R.id.window_dim, 6);
 }
 private long mDirtyFlags = -1L;
 public FragmentCommentDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
  // Seven slots: 0 for the root ConstraintLayout plus the six views mapped by id.
  this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
 }
 private FragmentCommentDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
  super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[4]
       , (com.ixlalor.community.circle.ui.widget.CommentView) bindings[5]
       , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
       , (com.ixlalor.community.common.ui.widget.StateLayout) bindings[2]
       , (com.garberex.appcompat.widget.toolbar.COUIToolbar) bindings[1]
       , (android.view.View) bindings[6]
       );
  this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
  this.rootLayout.setTag(null);
  setRootTag(root);
  invalidateAll();
 }

 @Override
 public void invalidateAll() {
  synchronized(this) {
   // Only this full-rebind bit is ever set, because setViewModel does not touch the flags.
   mDirtyFlags = 0x2L;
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
    // BR.viewModel is the only accepted id; anything else returns false.
    if (BR.viewModel == variableId) {
     setViewModel((CommentDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
 }

 @Override
 protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
  return false;
 }


 @Override
 public void setViewModel(@Nullable CommentDetailViewModel ViewModel) {
  // No dirty bit, notification or rebind request follows, so the views are unaffected.
  this.viewModel = ViewModel;
 }
 @Override
 protected void executeBindings() {
  synchronized(this) {
   // There is nothing to push to the views; clearing the flags makes hasPendingBindings return
   // false after the pass.
   mDirtyFlags = 0;
  }
 }
}
