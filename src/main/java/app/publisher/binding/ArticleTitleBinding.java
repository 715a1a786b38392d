/*
 * Shows an item's text and its poll duration name in two text views, and forwards subtitle clicks
 * to the listener's onPollOptionClick. Setters mark dirty bits (1 listener, 2 item, 4 full
 * invalidate) and request a rebind, and executeBindings applies only what those bits cover. No
 * observable fields are registered, so changes inside the item appear only after setItem or
 * invalidateAll.
 */
package app.publisher.binding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.article.ArticleEditListener;
import callback.ClickCallbacks;
import app.model.RichArticleItem;
import variables.BindingVariables;

/**
 * An item binding showing an item's text and its poll duration.
 */
public class ArticleTitleBinding extends PublishItemBindingBase implements ClickCallbacks.ClickHandler {
    // Fields --------------------------------------------------------------------------------------

    private final View.OnClickListener clickListener;

    // Constructors and Initializers ---------------------------------------------------------------

    public ArticleTitleBinding(DataBindingComponent bindingComponent, View root) {
        // Maps three tagged views with no includes and no id-only views, so both lookup tables are
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ArticleTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding registers no observers, which is why
        // onFieldChange always returns false.
        super(
                bindingComponent,
                root,
                0,
                (ConstraintLayout) bindings[0],
                (TextView) bindings[1],
                (TextView) bindings[2]
        );

        // Clears the tags that mapBindings used to locate the views.
        containerLayout.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);

        setRootTag(root);

        // Click listeners
        clickListener = new ClickCallbacks(this, 1);

        // Replaces the all-bits initial mask with bit 4, so the first pass sets both texts and
        // attaches the subtitle click listener.
        invalidateAll();
    }

    // ClickHandler implementation -----------------------------------------------------------------

    @Override
    public final void onClick(int id, View view) {
        // Only one callback id exists, so the id is not checked. The listener and item are read at
        // click time, and a missing listener makes the click a no-op.
        final ArticleEditListener listener = this.mListener;
        final RichArticleItem item = this.mItem;
        final boolean listenerAvailable = (listener != null);
        if (listenerAvailable) {
            listener.onPollOptionClick(view, item);
        }
    }

    // Getters / Setters ---------------------------------------------------------------------------

    public void setListener(ArticleEditListener listener) {
        this.mListener = listener;
        synchronized (this) {
            // Bit 1 matches no mask in executeBindings because the listener is only read in
            // onClick, so the requested rebind does no view work.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingVariables.listener);
        super.requestRebind();
    }

    // Bindings overrides --------------------------------------------------------------------------

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        RichArticleItem item = this.mItem;
        Editable item_text = null;
        String item_pollDurationName = null;

        // Mask 6 matches an item change or a full rebind. A null item leaves both values null,
        // which clears both texts.
        if ((dirtyFlags & 6L) != 0) {
            if (item != null) {
                item_text = item.getText();
                item_pollDurationName = item.getPollDurationName();
            }
        }

        if ((dirtyFlags & 6L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, item_text);
            TextViewBindingAdapter.setText(this.subtitleText, item_pollDurationName);
        }

        // The listener is attached only on a full rebind since the listener object never changes.
        if ((dirtyFlags & 4L) != 0) {
            this.subtitleText.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object data) {
        boolean variableSet = true;

        // Routes callback to the listener and bean to the item. Any other id returns false.
        if (BindingVariables.callback == variableId) {
            setListener((ArticleEditListener) data);
        } else if (BindingVariables.bean == variableId) {
            setItem((RichArticleItem) data);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setItem(RichArticleItem item) {
        this.mItem = item;
        synchronized (this) {
            // Bit 2 refreshes both texts through mask 6.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BindingVariables.item);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no child bindings, so only this binding's own bits count.
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Fields --------------------------------------------------------------------------------------

    private long mDirtyFlags = 0xffffffffffffffffL;

    // Fields --------------------------------------------------------------------------------------

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
}
