/*
 * Fills a three-view row with a request's user name, reason and avatar, using the views and item
 * field declared in TextPairBinding. setArticle stores the item, sets bit 0x1 and requests a
 * rebind. executeBindings takes and clears the flags; if either the item bit or the full-rebind
 * bit 0x2 was set, it reads the request's fields and pushes them to nameView, timeView and
 * iconView. Every change refreshes all three views.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.community.circle.BR;

public class ArticleTitleBinding extends TextPairBinding {
 private static final ViewDataBinding.IncludedLayouts sIncludes = null;
 private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
 /**
  * With no id map, all four views are located through their binding tags.
  */
 private static final android.util.SparseIntArray sViewsWithIds = null;
 // dirty flags: 0x1 item, 0x2 full rebind
 private long mDirtyFlags = -1L;
 public ArticleTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
  // The four slots are 0 for the root, 1 for iconView, 2 for nameView and 3 for timeView.
  this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
 }
 private ArticleTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
  super(bindingComponent, root, 0, (android.widget.TextView) bindings[2]
       , (android.widget.TextView) bindings[3]
       , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[1]
       );
  this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
  this.rootLayout.setTag(null);
  this.nameView.setTag(null);
  this.timeView.setTag(null);
  this.iconView.setTag(null);
  setRootTag(root);
  invalidateAll();
 }

 @Override
 public void invalidateAll() {
  synchronized(this) {
   // 0x2 is the full-rebind bit, and both checks in executeBindings test 0x3, so any pending bit
   // redoes the whole row.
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
    // Only BR.item is accepted; any other id returns false without changes.
    if (BR.item == variableId) {
     setArticle((app.comment.CircleListItem.RequestItem) variable);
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


 /**
  * Writes the inherited item field and reports the change as BR.item.
  */
 public void setArticle(@Nullable app.comment.CircleListItem.RequestItem Item) {
  this.item = Item;
  synchronized(this) {
   mDirtyFlags |= 0x1L;
  }
  notifyPropertyChanged(BR.item);
  super.requestRebind();
 }

 @Override
 protected void executeBindings() {
  long dirtyFlags = 0;
  synchronized(this) {
   dirtyFlags = mDirtyFlags;
   mDirtyFlags = 0;
  }
  app.comment.CircleListItem.RequestItem item = this.item;
  boolean itemJavaLangObjectNull = false;
  app.comment.CircleRequest itemCircleRequest = null;
  java.lang.String itemCircleRequestReason = null;
  boolean itemCircleRequestJavaLangObjectNull = false;
  java.lang.String itemCircleRequestUserName = null;
  java.lang.String itemCircleRequestAvatar = null;

  // A null item or a null request leaves all three strings null, so both text views are set with
  // null and loadAvatar receives null.
  if ((dirtyFlags & 0x3L) != 0) {
   itemJavaLangObjectNull = (item) != (null);
   if (itemJavaLangObjectNull) {
    itemCircleRequest = item.getCircleRequest();
   }

   itemCircleRequestJavaLangObjectNull = (itemCircleRequest) != (null);
   if (itemCircleRequestJavaLangObjectNull) {
    itemCircleRequestReason = itemCircleRequest.getReason();
   }
   if (itemCircleRequestJavaLangObjectNull) {
    itemCircleRequestUserName = itemCircleRequest.getUserName();
   }
   if (itemCircleRequestJavaLangObjectNull) {
    itemCircleRequestAvatar = itemCircleRequest.getAvatar();
   }
  }
  if ((dirtyFlags & 0x3L) != 0) {
   androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, itemCircleRequestUserName);
   // The request's reason is displayed in timeView.
   androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, itemCircleRequestReason);
   app.post.attachment.BindingAdapters.loadAvatar(this.iconView, itemCircleRequestAvatar);
  }
 }
}
