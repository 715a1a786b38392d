/*
 * Binds a thread's text body into one text view and routes taps on it to the listener. Each setter
 * stores its value, ORs in a dirty bit (1 item, 2 listener, 4 position, 8 full rebind) and
 * requests a rebind, and executeBindings later snapshots the bits and updates only what they
 * cover. Listener and position never touch the view, because onClick reads them when the tap
 * happens and so uses their latest values.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.community.common.ui.BR;

import app.explore.ExploreCallbacks;
import app.model.CircleArticle;

/** Shows item.content; a tap opens the article through the listener (source: the row position). */
public class LayoutCommonCircleThreadMomentContentBinding extends MomentContentModel implements View.OnClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public LayoutCommonCircleThreadMomentContentBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots are mapped: slot 0 is the root and slot 1 is the text view handed to the
        // superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LayoutCommonCircleThreadMomentContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which is why onFieldChange can return false for every call.
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        this.contentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, since bit 8 already covers every single bit that may be
            // pending.
            mDirtyFlags = 8L;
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
        if (BR.item == variableId) {
            setItem((CircleArticle) variable);
        } else if (BR.listener == variableId) {
            setListener((ExploreCallbacks) variable);
        } else if (BR.position == variableId) {
            setPosition((Integer) variable);
        } else {
            // An id this layout does not declare is rejected here, and no field or dirty bit
            // changes.
            return false;
        }
        return true;
    }

    @Override
    public void setItem(CircleArticle item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setListener(ExploreCallbacks listener) {
        this.mListener = listener;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setPosition(Integer position) {
        this.mPosition = position;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void onClick(View view) {
        CircleArticle item = mItem;
        ExploreCallbacks listener = mListener;
        if (item != null && listener != null) {
            // safeUnbox turns a null position into 0, so a tap before setPosition reports row 0,
            // and no call is made at all until both item and listener are set.
            listener.onArticleClick(item, ViewDataBinding.safeUnbox(mPosition));
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CircleArticle item = mItem;
        if ((dirtyFlags & 9L) != 0) {
            String content = item != null ? item.getContent() : null;
            this.contentText.setText(content);
            // Null or empty content hides the view with GONE, so it takes no space in the card.
            this.contentText.setVisibility(content == null || content.isEmpty() ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 8L) != 0) {
            // The listener is this object itself, so attaching it once on the full-rebind pass is
            // enough.
            this.contentText.setOnClickListener(this);
        }
    }
}
