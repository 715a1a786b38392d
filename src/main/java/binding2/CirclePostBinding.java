/*
 * Binds a CircleArticle and an ExploreCallbacks presenter into a ConstraintLayout root that
 * includes three nested layouts: a header, a media card and a comment-and-like row. Each setter
 * records a bit in mDirtyFlags and requests a rebind. executeBindings later snapshots and clears
 * those bits and pushes only the affected values into the nested bindings, then flushes their own
 * pending work. A tap on the root goes through a CircleClickListener into
 * _internalCallbackOnClick, which opens the article detail through PublishNavigator once an item
 * is set.
 */
package binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.post.attachment.PublishNavigator;
import com.ixlalor.community.search.BR;

public class CirclePostBinding extends CircleBaseBinding implements callback.CircleClickListener.ClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and the three included layouts take binding slots 1, 2 and 3, so
        // mapBindings produces a four-element array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"circle_list_item_header", "circle_mix_with_image", "circle_item_comment_and_like"},
            new int[] {1, 2, 3},
            new int[] {com.ixlalor.community.common.ui.R.layout.circle_list_item_header,
                com.ixlalor.community.common.ui.R.layout.circle_mix_with_image,
                com.ixlalor.community.common.ui.R.layout.circle_item_comment_and_like});
        // No plain view needs an id lookup, so there is no id table.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout container;
    // listeners
    private final android.view.View.OnClickListener clickListener;

    public CirclePostBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the four-slot array, which the
        // private constructor then unpacks into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CirclePostBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one per nested binding, matching the ids 0 to 2 handled in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (app.binding.CommentItemBinding) bindings[3]
            , (app.binding.CircleCardBindingBase) bindings[2]
            , (app.binding.AbstractAvatarPostBinding) bindings[1]
            );
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag removes the layout's binding marker from the view; setRootTag then
        // attaches this binding to the root.
        this.container.setTag(null);
        // Registering each nested binding as contained makes a rebind requested by a child go
        // through this binding.
        setContainedBinding(this.commentBinding);
        setContainedBinding(this.mediaBinding);
        setContainedBinding(this.headerBinding);
        setRootTag(root);
        // listeners
        clickListener = new callback.CircleClickListener(this, 1);
        // Marks everything dirty so the first executeBindings pushes all values and attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: 0x20 is the full-invalidation bit, and both masks in
                // executeBindings (0x28 and 0x30) include it, so this single bit rebinds
                // everything.
                mDirtyFlags = 0x20L;
        }
        // The nested bindings are invalidated too, so they also rebind fully on the next pass.
        commentBinding.invalidateAll();
        mediaBinding.invalidateAll();
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding's own bits are set or any nested binding still has work; it
        // stops at the first hit.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (commentBinding.hasPendingBindings()) {
            return true;
        }
        if (mediaBinding.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches a variable set by BR id. Ids this layout does not declare return false so the
        // caller can tell the value was ignored.
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((app.explore.ExploreCallbacks) variable);
        }
        else if (BR.item == variableId) {
            setItem((app.model.CircleArticle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable app.explore.ExploreCallbacks presenter) {
        this.presenter = presenter;
        synchronized(this) {
            // Bit 0x8 marks the presenter; only the header's listener depends on it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public void setItem(@Nullable app.model.CircleArticle item) {
        this.item = item;
        synchronized(this) {
            // Bit 0x10 marks the item, which feeds all three nested bindings.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 2 are the nested bindings. Each handler sets its own low bit (0x1, 0x2 or
        // 0x4) only for a whole-object change and returns true so a rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onMediaChange((app.binding.CircleCardBindingBase) object, fieldId);
            case 1 :
                return onHeaderChange((app.binding.CommentItemBinding) object, fieldId);
            case 2 :
                return onCommentChange((app.binding.AbstractAvatarPostBinding) object, fieldId);
        }
        return false;
    }
    private boolean onMediaChange(app.binding.CircleCardBindingBase mediaBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onHeaderChange(app.binding.CommentItemBinding headerBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onCommentChange(app.binding.AbstractAvatarPostBinding commentBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed down so the nested layouts use the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        commentBinding.setLifecycleOwner(lifecycleOwner);
        mediaBinding.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter racing with this pass sets fresh bits
        // for the next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals so every nested binding in this pass sees the same
        // values.
        app.explore.ExploreCallbacks presenter = this.presenter;
        app.model.CircleArticle item = this.item;
        // 0x28 is presenter (0x8) plus full invalidation (0x20). After setPresenter alone the
        // flags are 0x8; 0x8 & 0x28 is non-zero, so only the listener is rebound.
        if ((dirtyFlags & 0x28L) != 0) {
            headerBinding.setListener(presenter);
        }
        // 0x30 is item (0x10) plus full invalidation (0x20). The same article goes to the header,
        // media and comment bindings.
        if ((dirtyFlags & 0x30L) != 0) {
            headerBinding.setItem(item);
            mediaBinding.setThread(item);
            commentBinding.setPost(item);
        }
        // Setup that never depends on variables runs only on full invalidation.
        if ((dirtyFlags & 0x20L) != 0) {
            headerBinding.setSelected(true);
            mediaBinding.setExpanded(true);
            this.container.setOnClickListener(clickListener);
        }
        // Nested bindings are flushed after receiving their new values, so they render in this
        // same pass.
        executeBindingsOn(commentBinding);
        executeBindingsOn(mediaBinding);
        executeBindingsOn(headerBinding);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked because the root listener, id 1, is the only source. The item is
        // read at tap time.
        app.model.CircleArticle item = this.item;
        boolean itemJavaLangObjectNull = false;
        boolean itemJavaLangObjectNull1 = false;
        long itemGetId = 0L;

        itemJavaLangObjectNull = (item) != (null);
        // The non-short-circuit & evaluates both sides. The call happens only when both the
        // navigator singleton and the item are non-null, so a tap before setItem does nothing.
        itemJavaLangObjectNull1 = PublishNavigator.INSTANCE != null & itemJavaLangObjectNull;
        if (itemJavaLangObjectNull1) {
            itemGetId = item.getId();

            PublishNavigator.INSTANCE.openArticleDetail(getRoot().getContext(), itemGetId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
