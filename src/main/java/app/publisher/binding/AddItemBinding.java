/*
 * Binds an add row, which is a container, an icon and a title found through mapBindings, and sends
 * a click on the container to the handler's onSubmitClicked. The setters store the handler and the
 * item. A full invalidate sets bit 0x4, and executeBindings attaches the shared click listener
 * only while that bit is pending. The click callback reads mHandler when the click happens, so a
 * handler set after binding still takes effect without a rebind.
 */
package app.publisher.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.community.publisher.R;

import app.article.ArticleEditListener;
import app.model.RichArticleItem;
import variables.BindingVariables;
import xe.ClickCallbacks;

public class AddItemBinding extends BaseConstraintItemBinding implements ClickCallbacks.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root container, found
        // by its binding tag, so mapBindings is asked for 3 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_add, 1);
        sViewsWithIds.put(R.id.tv_add, 2);
    }

    private final View.OnClickListener clickListener;

    public AddItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AddItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.container.setTag(null);
        setRootTag(root);
        // One listener is built here and reused. Source id 1 is the only id, and
        // _internalCallbackOnClick does not look at it.
        clickListener = new ClickCallbacks(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means rebind everything, and it is the only bit executeBindings tests.
                mDirtyFlags = 0x4L;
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
        if (BindingVariables.callback == variableId) {
            setHandler((ArticleEditListener) variable);
        }
        else if (BindingVariables.bean == variableId) {
            setItem((RichArticleItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 and requests a rebind, but executeBindings ignores that bit, so no view
     * changes. Observers are notified under the handler id, not the callback id that setVariable
     * matches.
     */
    public void setHandler(ArticleEditListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.handler);
        super.requestRebind();
    }
    /**
     * Only stores the item; no dirty bit, notification or rebind follows.
     */
    public void setItem(RichArticleItem Item) {
        this.mItem = Item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so setters that run during binding set
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.container.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        ArticleEditListener Handler = mHandler;
        // Handler != null
        boolean HandlerJavaLangObjectNull = false;



        // With no handler set, a click is ignored.
        HandlerJavaLangObjectNull = (Handler) != (null);
        if (HandlerJavaLangObjectNull) {




            Handler.onSubmitClicked();
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
