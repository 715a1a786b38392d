/*
 * Binds a circle article row assembled from four included layouts inside one root. An
 * ExploreCallbacks value goes to two of the children as listener and handler, and a CircleArticle
 * goes to all four. Setters and child change callbacks set dirty bits under the instance lock.
 * executeBindings pushes values to the children for the bits present, then runs each child's
 * pending bindings in the same pass. Tapping the row opens the article detail for the article's
 * id.
 */
package binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.binding.AbstractAvatarPostBinding;
import app.binding.AbstractSelectableBinding;
import app.binding.CommentItemBinding;
import app.binding.ThreadHeaderBindingBase;
import app.explore.ExploreCallbacks;
import app.model.CircleArticle;
import app.post.attachment.PublishNavigator;

import callback.CircleClickListener;

import com.ixlalor.community.common.ui.R;
import com.ixlalor.community.search.DataBindingIds;

public class CircleListItemBinding extends PostFooterBaseBinding implements CircleClickListener.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five slots: root 0 and the four included layouts at slots 1 to 4, each inflated from the
        // listed layout inside root.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
                new String[]{"circle_list_item_header", "circle_item_title_and_content", "circle_item_images",
                        "circle_item_comment_and_like"},
                new int[]{1, 2, 3, 4},
                new int[]{R.layout.circle_list_item_header, R.layout.circle_item_title_and_content, R.layout.circle_item_images, R.layout.circle_item_comment_and_like});
        sViewsWithIds = null;
    }

    private final View.OnClickListener clickListener;

    private final ConstraintLayout root;
    /**
     * Bits 0x1 to 0x8 record child binding changes, 0x10 a new ExploreCallbacks, 0x20 a new
     * CircleArticle and 0x40 a full invalidate.
     */
    private long dirtyFlags = -1;

    public CircleListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CircleListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local field slots let each child binding be watched; onFieldChange maps slots 0 to
        // 3 to them.
        super(bindingComponent, root, 4,
                (CommentItemBinding) bindings[4],
                (AbstractSelectableBinding) bindings[2],
                (AbstractAvatarPostBinding) bindings[1],
                (ThreadHeaderBindingBase) bindings[3]
        );
        // Marks this binding as the container of each child, so a child's rebind request is
        // forwarded here instead of being scheduled on its own.
        setContainedBinding(this.headerBinding);
        setContainedBinding(this.contentBinding);
        setContainedBinding(this.commentBinding);
        setContainedBinding(this.footerBinding);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Created once with callback id 1; it is attached to root only on a full invalidate.
        this.clickListener = new CircleClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work also counts, so callers waiting for a settled row wait for
        // every included layout.
        if (commentBinding.hasPendingBindings()) {
            return true;
        }
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The item id carries the ExploreCallbacks and the userInfo id the CircleArticle; a value
        // of the wrong type throws ClassCastException.
        if (DataBindingIds.item == variableId) {
            setItem((ExploreCallbacks) variable);
        } else if (DataBindingIds.userInfo == variableId) {
            setUserInfo((CircleArticle) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable ExploreCallbacks Item) {
        // Stored in the inherited presenter field and flagged with 0x10.
        this.presenter = Item;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(DataBindingIds.item);
        super.requestRebind();
    }

    public void setUserInfo(@Nullable CircleArticle UserInfo) {
        // Stored in the inherited item field and flagged with 0x20.
        this.item = UserInfo;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(DataBindingIds.userInfo);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ExploreCallbacks item = this.presenter;
        CircleArticle userInfo = this.item;

        // 0x50 means a new handler or a full invalidate.
        if ((dirtyFlags & 0x50L) != 0) {
            headerBinding.setListener(item);
            footerBinding.setHandler(item);
        }
        // 0x60 means a new article or a full invalidate. For example, setUserInfo alone leaves
        // only 0x20, so this block runs while the listener block above is skipped.
        if ((dirtyFlags & 0x60L) != 0) {
            headerBinding.setItem(userInfo);
            contentBinding.setPost(userInfo);
            commentBinding.setPost(userInfo);
            footerBinding.setItem(userInfo);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The selected state is always set to true, and like the click listener it is applied
            // only on a full invalidate.
            headerBinding.setSelected(true);
            contentBinding.setSelected(true);
            this.root.setOnClickListener(this.clickListener);
        }
        // Runs the children's pending bindings now, so the values just pushed to them appear
        // within this pass.
        executeBindingsOn(commentBinding);
        executeBindingsOn(contentBinding);
        executeBindingsOn(footerBinding);
        executeBindingsOn(headerBinding);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Children are invalidated as well, so a full rebind redraws every included layout.
            dirtyFlags = 0x40L;
        }
        commentBinding.invalidateAll();
        contentBinding.invalidateAll();
        footerBinding.invalidateAll();
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each child's whole-object change sets one bit, 0x1, 0x2, 0x4 or 0x8, and returns true so
        // a pass is scheduled.
        switch (localFieldId) {
            case 0:
                return onChangeAuthor((AbstractSelectableBinding) object, fieldId);
            case 1:
                return onChangeTitle((AbstractAvatarPostBinding) object, fieldId);
            case 2:
                return onChangeLike((CommentItemBinding) object, fieldId);
            case 3:
                return onChangeImages((ThreadHeaderBindingBase) object, fieldId);
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, android.view.View sourceView) {
        // Reads the article at tap time and does not consult callbackId. If the navigator instance
        // or the article is null, the tap does nothing.
        CircleArticle userInfo = this.item;

        PublishNavigator navigator = PublishNavigator.INSTANCE;
        if (navigator != null && userInfo != null) {
            long circleId = userInfo.getId();
            navigator.openArticleDetail(getRoot().getContext(), circleId);
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner down so the included layouts observe with the same lifecycle as this
        // row.
        super.setLifecycleOwner(lifecycleOwner);
        commentBinding.setLifecycleOwner(lifecycleOwner);
        contentBinding.setLifecycleOwner(lifecycleOwner);
        footerBinding.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * This and the three handlers below react only to the all-fields id; any other field id
     * returns false and schedules nothing.
     */
    private boolean onChangeLike(CommentItemBinding like, int fieldId) {
        if (fieldId == DataBindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAuthor(AbstractSelectableBinding author, int fieldId) {
        if (fieldId == DataBindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(AbstractAvatarPostBinding title, int fieldId) {
        if (fieldId == DataBindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeImages(ThreadHeaderBindingBase images, int fieldId) {
        if (fieldId == DataBindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
}
