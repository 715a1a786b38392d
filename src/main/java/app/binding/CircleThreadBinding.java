/*
 * Binds a circle article card built from three included layouts (a header, an article body and a
 * comment-and-like bar) and forwards the same three inputs to each of them: article, callbacks and
 * position. Setters mark bits in mDirtyFlags and request a rebind. executeBindings pushes only the
 * changed inputs into the child bindings and then runs each child's own bindings in a fixed order.
 * Invalidation, pending-binding checks and the lifecycle owner are passed to all three children,
 * so the card counts as up to date only when it and every child are.
 */
package app.binding;

import android.view.View;

import com.ixlalor.community.common.ui.BR;

public class CircleThreadBinding extends CircleThreadContentBinding  {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // The includes attach to view index 0, the root, and take binding slots 1, 2 and 3 for the
        // header, article content and comment layouts in that order; the constructor casts those
        // slots to match.
        includes.setIncludes(0,
            new String[] {"layout_common_circle_thread_header", "layout_common_circle_thread_article_content", "layout_common_circle_thread_comment_and_like"},
            new int[] { 1, 2, 3},
            new int[] { com.ixlalor.community.common.ui.R.layout.layout_common_circle_thread_header, com.ixlalor.community.common.ui.R.layout.layout_common_circle_thread_article_content, com.ixlalor.community.common.ui.R.layout.layout_common_circle_thread_comment_and_like});
        viewsWithIds = null;
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CircleThreadBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private CircleThreadBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares three observable local fields, ids 0, 1 and 2, one per child binding as
        // dispatched in onFieldChange.
        super(bindingComponent, root, 3
            , (app.binding.AbstractThreadBinding) bindings[2]
            , (app.binding.VoteBaseBinding) bindings[3]
            , (app.binding.AvatarItemBaseBinding) bindings[1]
            );
        // Registering each child as contained lets the child report its changes back to this
        // binding.
        setContainedBinding(this.articleContent);
        setContainedBinding(this.commentAndLike);
        setContainedBinding(this.header);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // The children are invalidated as well, because their dirty flags are kept apart from this
        // binding's flags.
        header.invalidateAll();
        articleContent.invalidateAll();
        commentAndLike.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any child with pending work makes the whole card pending, even when this binding's own
        // flags are clear.
        if (header.hasPendingBindings()) {
            return true;
        }
        if (articleContent.hasPendingBindings()) {
            return true;
        }
        if (commentAndLike.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // BR.handler sets the listener and BR.data sets the item, while the setters themselves
        // notify under BR.listener and BR.item.
        if (BR.handler == variableId) {
            setListener((app.explore.ExploreCallbacks) variable);
        }
        else if (BR.position == variableId) {
            // The cast accepts null; the Integer is stored as it is and passed to the children
            // without unboxing.
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.data == variableId) {
            setItem((app.model.CircleArticle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(app.explore.ExploreCallbacks Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    public void setPosition(java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    public void setItem(app.model.CircleArticle item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        articleContent.setLifecycleOwner(lifecycleOwner);
        commentAndLike.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatch follows the registration ids: 0 is article content, 1 is comment-and-like, 2 is
        // the header; an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onArticleContentChanged((app.binding.AbstractThreadBinding) object, fieldId);
            case 1 :
                return onCommentAndLikeChanged((app.binding.VoteBaseBinding) object, fieldId);
            case 2 :
                return onHeaderChanged((app.binding.AvatarItemBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onArticleContentChanged(app.binding.AbstractThreadBinding ArticleContentBinding, int fieldId) {
        // Only a whole-object change of a child sets its bit. Bits 0x1 to 0x4 are not tested in
        // executeBindings, which runs the children's bindings on every pass anyway.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    private boolean onCommentAndLikeChanged(app.binding.VoteBaseBinding CommentBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    private boolean onHeaderChanged(app.binding.AvatarItemBaseBinding HeaderBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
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
        app.explore.ExploreCallbacks listener = mListener;
        java.lang.Integer position = mPosition;
        app.model.CircleArticle item = mItem;
        // Each mask pairs one input with the full-rebind bit 0x40: 0x60 for item, 0x48 for
        // listener, 0x50 for position. Example: after setPosition alone the flags are 0x10, so
        // only the three setPosition calls run.
        if ((dirtyFlags & 0x60L) != 0) {
            this.articleContent.setThread(item);
            this.commentAndLike.setItem(item);
            this.header.setItem(item);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.articleContent.setActions(listener);
            this.commentAndLike.setListener(listener);
            this.header.setListener(listener);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.articleContent.setPosition(position);
            this.commentAndLike.setPosition(position);
            this.header.setPosition(position);
        }
        // The children execute after their inputs are set above, so they see this pass's values;
        // the order is header, article content, then comment-and-like.
        executeBindingsOn(header);
        executeBindingsOn(articleContent);
        executeBindingsOn(commentAndLike);
    }
    // 0x1: articleContent, 0x2: commentAndLike, 0x4: header, 0x8: listener, 0x10: position, 0x20: item, 0x40: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
