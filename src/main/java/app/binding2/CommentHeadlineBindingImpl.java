/*
 * Binds the comments headline layout so the count text shows the view model's observable comment
 * count, formatted through a string resource. Setting the view model, a change in its count
 * observable and invalidateAll each set a bit in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock, re-reads the count, re-registers the
 * observable at local slot 0 and sets the text. The sort button, sort label and divider are only
 * located by id, never bound.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.community.circle.BR;
import com.ixlalor.community.circle.R;
import com.ixlalor.community.circle.ui.viewmodel.ArticleCommentViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class CommentHeadlineBindingImpl extends CommentHeadlineBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps view ids to slots in the bindings array. Slot 0 is the root and slot 1, the count text,
    // is not listed here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.button_sort, 2);
    sViewsWithIds.put(R.id.text_sort, 3);
    sViewsWithIds.put(R.id.comments_divider, 4);
  }
  // views
  @Nullable
  private final ConstraintLayout rootLayout;

  /**
   * Starts with every bit set, so the binding reports pending work before the constructor's
   * invalidateAll runs.
   */
  private long mDirtyFlags = -1L;
  /**
   * START _all_ code for declaration of observable fields for dirty flag mechanism.
   */
  private static final int LOCAL_FIELD_COUNT = 1;
  /**
   * This slot index is passed to updateRegistration and comes back as localFieldId in
   * onFieldChange for the count observable.
   */
  protected static final int LOCAL_FIELD_COMMENT_COUNT = 0;

  public CommentHeadlineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots cover the root, the count text and the three id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private CommentHeadlineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, LOCAL_FIELD_COUNT
        , (ImageButton) bindings[2]
        , (View) bindings[4]
        , (TextView) bindings[1]
        , (TextView) bindings[3]
        );
    // Clearing these tags removes the binding tags that mapBindings used to find the views.
    this.commentCountText.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first executeBindings fills the count text even if no view
    // model is ever set.
    invalidateAll();
  }

  /**
   * START _all_ code for invalidate function of the data holder class.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns bit 2 instead of OR-ing it in. Because executeBindings tests all three low bits
        // together, this alone forces a full rebind.
        mDirtyFlags = 4;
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
    boolean variableSet = true;
    // Only BR.viewModel is accepted. Any other id returns false, and a value of the wrong type
    // throws ClassCastException.
    if (BR.viewModel == variableId) {
      setViewModel((ArticleCommentViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ArticleCommentViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // Bit 1 makes the next executeBindings read the count observable from the new view model.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case LOCAL_FIELD_COMMENT_COUNT :
        // Slot 0 is the only observed field, so a change from any other slot is reported as not
        // handled.
        return onCommentCountChanged((ObservableLong) object, fieldId);
    }
    return false;
  }
  private boolean onCommentCountChanged(ObservableLong CommentCount, int fieldId) {
    // Only a whole-object change (BR._all) counts as dirty. ObservableLong.set notifies with that
    // id, so each new count lands here.
    if (fieldId == BR._all) {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // buffer object fields locally
    ArticleCommentViewModel viewModel = this.viewModel;
    java.lang.String ViewModelAndroidXDatabindingOberservableUtilsLongValueCommentCount = null;
    androidx.databinding.ObservableLong ViewModelCommentCount = null;
    long AndroidXDatabindingOberservableUtilsLongValueViewModelCommentCount = 0L;

    // Any of the three bits leads down the same path: a view model change, a count change and a
    // full invalidation all re-read and re-format the count.
    long dirtyFlagsOrNot = dirtyFlags & 0x7L;
    if (dirtyFlagsOrNot != 0) {


        if (viewModel != null) {
            // read viewModel.commentCount
            ViewModelCommentCount = viewModel.getCountObservable();
        }
        // This runs even when the observable is null, which drops the listener on a previous view
        // model's count so its changes stop triggering rebinds.
        updateRegistration(0, ViewModelCommentCount);


        // With no view model or no observable the count stays 0, so the label is still formatted,
        // with 0, rather than left blank.
        if (ViewModelCommentCount != null) {
            AndroidXDatabindingOberservableUtilsLongValueViewModelCommentCount = ViewModelCommentCount.get();
        }

        // The count is passed as a long format argument; for example, a count of 12 fills the
        // label's placeholder with 12.
        ViewModelAndroidXDatabindingOberservableUtilsLongValueCommentCount = commentCountText.getResources().getString(R.string.nova_community_all_comments_label, AndroidXDatabindingOberservableUtilsLongValueViewModelCommentCount);
    }
    if (dirtyFlagsOrNot != 0) {

        TextViewBindingAdapter.setText(this.commentCountText, ViewModelAndroidXDatabindingOberservableUtilsLongValueCommentCount);
    }
  }
  /* flag mapping
      flag 0 (0x1L): commentCount
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
