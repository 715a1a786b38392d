/*
 * Binds the root text view to the text of a RichArticleItem. setVariable (keyed on BR.bean) and
 * setTextItem store the item and set bit 0, and invalidateAll sets bit 1. executeBindings takes
 * and clears the flags under the lock and copies the item's Editable text into the view when
 * either bit is set.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model.RichArticleItem;

import com.ixlalor.community.circle.BR;

public class TextItemBindingImpl extends TextItemBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No ids are mapped because the only slot is the root, which is the text view.
    sViewsWithIds = null;
  }

  private long mDirtyFlags = -1L;

  public TextItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private TextItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No local fields are observed, so an edit inside the item's text does not trigger a rebind;
    // only a new item or invalidateAll does.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[0]
        );
    this.textView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * START _all_ code for invalidate function of the data holder class.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2L;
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
    if (BR.bean == variableId) {
      setTextItem((RichArticleItem) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setTextItem(@Nullable RichArticleItem textItem) {
    this.textItem = textItem;
    synchronized(this) {
      // Bit 0 marks the item as changed, and requestRebind defers the view update to
      // executeBindings.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.textItem);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
    RichArticleItem textItem = this.textItem;


    // The 0x3 mask covers both the item bit and the invalidate bit. For example, flags of 0x1
    // after setTextItem mask to 0x1, which is non-zero, so the text is refreshed.
    long dirtyFlagsOrNot = dirtyFlags & 0x3L;
    android.text.Editable textItemText = null;
    if (dirtyFlagsOrNot != 0) {



            // A null item yields null text, which clears the view.
            if (textItem != null) {
                // read textItem.text
                textItemText = textItem.getText();
            }
    }
    if (dirtyFlagsOrNot != 0) {

        TextViewBindingAdapter.setText(this.textView, textItemText);
    }
  }
}
