/*
 * Composes a pinned-article row from three included layouts and forwards the article, the handler
 * and the position to each child binding. Setters mark bits and request a rebind. executeBindings
 * pushes only the changed values, then runs each child's pending bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner all fan out to the same three children, so the row
 * behaves as one binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.explore.ExploreCallbacks;
import app.model.CircleArticle;
import com.ixlalor.community.common.ui.BR;
import com.ixlalor.community.common.ui.R;

public class LayoutCircleThreadArticleTagPinItemBindingImpl extends LayoutCircleThreadArticleTagPinItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: the root at 0 and the three included layouts at 1, 2 and 3, all included
        // under slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[]{"layout_common_thread_circle_tag_pin_header", "layout_common_circle_thread_article_content", "layout_common_circle_thread_comment_and_like"},
                new int[]{1, 2, 3},
                new int[]{R.layout.layout_common_thread_circle_tag_pin_header, R.layout.layout_common_circle_thread_article_content, R.layout.layout_common_circle_thread_comment_and_like});
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final ConstraintLayout root;
    /**
     * Bits are 0x1, 0x2 and 0x4 for child changes, 0x8 handler, 0x10 count, 0x20 item and 0x40
     * full refresh. The constructor's invalidateAll replaces the -1.
     */
    private long dirtyFlags = -1L;

    public LayoutCircleThreadArticleTagPinItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * Fires when the child in local field 0 reports BR._all. executeBindings tests no mask
     * containing this bit, so the rebind only reruns the children.
     */
    private boolean onChangeHeader(AbstractThreadBinding Header, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeContent(VoteBaseBinding Content, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeCommentAndLike(CircleThreadHeaderBaseBinding CommentAndLike, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    public void setCount(@Nullable java.lang.Integer Count) {
        this.count = Count;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        // Notifies BR.count, the same id that setVariable maps to this setter.
        notifyPropertyChanged(BR.count);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ExploreCallbacks handler = this.handler;
        Integer count = this.count;
        CircleArticle item = this.item;
        // Masks are 0x48 for handler, 0x50 for count and 0x60 for item, each joined with 0x40 so
        // that a full refresh resends everything. For example, after setCount alone the flags are
        // 0x10, so only the setPosition calls run.
        long dirtyFlagsHandler = dirtyFlags & 0x48L;
        long dirtyFlagsCount = dirtyFlags & 0x50L;
        if ((dirtyFlags & 0x60L) != (0)) {
            this.threadHeader.setThread(item);
            this.articleContent.setItem(item);
            this.commentAndLike.setItem(item);
        }
        if ((dirtyFlagsHandler) != (0)) {
            this.threadHeader.setActions(handler);
            this.articleContent.setListener(handler);
            this.commentAndLike.setListener(handler);
        }
        if ((dirtyFlagsCount) != (0)) {
            this.threadHeader.setPosition(count);
            this.articleContent.setPosition(count);
            this.commentAndLike.setPosition(count);
        }
        // Runs the children's pending bindings now, so all three show the values just pushed in
        // this same pass.
        executeBindingsOn(this.commentAndLike);
        executeBindingsOn(this.threadHeader);
        executeBindingsOn(this.articleContent);
    }

    public void setItem(@Nullable CircleArticle Item) {
        this.item = Item;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        // The item is exposed as BR.thread; setVariable maps that id back here.
        notifyPropertyChanged(BR.thread);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The row counts as pending if it or any child has work.
        if (commentAndLike.hasPendingBindings()) {
            return true;
        }
        if (threadHeader.hasPendingBindings()) {
            return true;
        }
        if (articleContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setHandler(@Nullable ExploreCallbacks Handler) {
        this.handler = Handler;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        // The handler is exposed as BR.listener, which matches setVariable.
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x40L;
        }
        // The children are invalidated too, so their own views refresh on the next pass and not
        // only the values pushed from here.
        commentAndLike.invalidateAll();
        threadHeader.invalidateAll();
        articleContent.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the cast types: 0 is the header binding, 1 the content and 2 the
        // comment/like bar; other slots report no change.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                return onChangeCommentAndLike((CircleThreadHeaderBaseBinding) object, fieldId);
            }
            return onChangeContent((VoteBaseBinding) object, fieldId);
        }
        return onChangeHeader((AbstractThreadBinding) object, fieldId);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // All three children get the same owner as the row.
        commentAndLike.setLifecycleOwner(lifecycleOwner);
        threadHeader.setLifecycleOwner(lifecycleOwner);
        articleContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.listener == variableId) {
            setHandler((ExploreCallbacks) variable);
        } else if (BR.count == variableId) {
            setCount((Integer) variable);
        } else {
            // Unknown ids return false without changing any state.
            if (BR.thread != variableId) {
                return false;
            }
            setItem((CircleArticle) variable);
        }
        return true;
    }

    private LayoutCircleThreadArticleTagPinItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3, (AbstractThreadBinding) bindings[2], (VoteBaseBinding) bindings[3],
                (CircleThreadHeaderBaseBinding) bindings[1]);
        // Registering each child as a contained binding routes its change notifications to
        // onFieldChange.
        setContainedBinding(this.threadHeader);
        setContainedBinding(this.articleContent);
        setContainedBinding(this.commentAndLike);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x40 and invalidates the children, so the first pass binds everything.
        invalidateAll();
    }
}
