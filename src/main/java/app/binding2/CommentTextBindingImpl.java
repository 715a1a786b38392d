/*
 * Binds a single clickable-span text view, which is the root itself, to the text of a
 * RichArticleItem. setVariable and setTextItem store the item, set bit 0 and request a rebind,
 * while invalidateAll sets bit 1. executeBindings takes and clears the flags under the lock and,
 * if either bit was set, copies the item's Editable text into the view.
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
import com.ixlalor.community.common.ui.widget.ClickableSpanTextView;

public class CommentTextBindingImpl extends CommentTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids are mapped because the single slot is the root view.
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public CommentTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private CommentTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed, so nothing inside the item is observed, and onFieldChange
        // reports every change as unhandled.
        super(bindingComponent, root, 0
            , (ClickableSpanTextView) bindings[0]
            );
        this.contentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * START _all_ code for invalidate function of the data holder class.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone is enough, since executeBindings reacts to either of the two low
                // bits.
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
            // A value that is neither null nor a RichArticleItem throws ClassCastException here.
            setTextItem((RichArticleItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTextItem(@Nullable RichArticleItem textItem) {
        this.item = textItem;
        synchronized(this) {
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
        RichArticleItem textItem = item;


        long dirtyFlagsOrNot = dirtyFlags & 0x3L;
        android.text.Editable textItemText = null;
        if (dirtyFlagsOrNot != 0) {



                // A null item leaves the text null, so the view is cleared rather than keeping the
                // previous item's text.
                if (textItem != null) {
                    // read textItem.text
                    textItemText = textItem.getText();
                }
        }
        if (dirtyFlagsOrNot != 0) {

            // TextViewBindingAdapter.setText skips the update when the new contents match the
            // current ones.
            TextViewBindingAdapter.setText(this.contentText, textItemText);
        }
    }
}
