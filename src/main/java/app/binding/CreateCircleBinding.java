/*
 * Binds a create-circle row whose only binding work is attaching a click listener to the root
 * layout. A click calls clear() on the stored handler if one is set. The handler, position and
 * item all arrive through setVariable, but only the handler marks the binding dirty.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import app.explore.listener.ArticleCounter;
import app.model.CircleJoinedData;

import com.ixlalor.community.common.ui.BR;
import com.ixlalor.community.common.ui.R;

public class CreateCircleBinding extends AvatarNameBindingBase implements ClickHandler.Listener {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 is the handler and bit 8 a full refresh. The starting value of -1 is replaced by 8 in
     * the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener mCallback;

    static {
        // Slots 1 and 2 are found by id and passed to the base class as its image and label views.
        sViewsWithIds.put(R.id.ifv_create_circle, 1);
        sViewsWithIds.put(R.id.tv_label, 2);
    }

    public CreateCircleBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includedLayouts, sViewsWithIds));
    }

    /**
     * The handler is read at click time, so replacing it needs no new listener. With no handler
     * the click is ignored, and the click id and view are not used.
     */
    @Override
    public final void onClick(int i, View view) {
        ArticleCounter articleCounter = this.presenter;
        if (articleCounter != null) {
            articleCounter.clear();
        }
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only a full refresh (bit 8) attaches the listener. The handler's bit 1 needs no view
        // work, because the listener already reads whatever handler is current.
        if ((j & 8) != 0) {
            this.rootLayout.setOnClickListener(this.mCallback);
        }
    }

    public void setActions(ArticleCounter articleCounter) {
        this.presenter = articleCounter;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // A null position or item is accepted as is, while a value of the wrong type throws
        // ClassCastException.
        if (BR.handler == i) {
            setActions((ArticleCounter) obj);
        } else if (BR.position == i) {
            setIndex((Integer) obj);
        } else if (BR.circle != i) {
            return false;
        } else {
            setItem((CircleJoinedData) obj);
        }
        return true;
    }

    private CreateCircleBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ImageFilterView) bindings[1], (TextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // The listener is created before invalidateAll, so the first pass finds it non-null.
        this.mCallback = new ClickHandler(this, 1);
        invalidateAll();
    }

    // Item and index are stored without triggering a rebind
    public void setItem(CircleJoinedData circleJoinedData) {
        this.thread = circleJoinedData;
    }

    public void setIndex(Integer num) {
        this.position = num;
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
