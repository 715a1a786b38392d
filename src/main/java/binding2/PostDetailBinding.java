/*
 * Binds a CircleArticle and an ExploreCallbacks presenter into a post layout with a header, a
 * title-and-content block, a comment-and-like row and two image views inside a clipped container.
 * Setters mark a dirty bit and request a rebind. executeBindings snapshots the bits, reads the
 * first and second image attachments from the item, and pushes values into the nested bindings and
 * image loaders. Three CircleClickListener instances carry source ids 1 to 3, which
 * _internalCallbackOnClick switches on. The root opens the article detail through
 * PublishNavigator, and each image asks the presenter to load it with index 0 or 1.
 */
package binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.post.attachment.PublishNavigator;
import com.ixlalor.community.search.BR;

public class PostDetailBinding extends PostMediaBaseBinding implements callback.CircleClickListener.ClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 the image container, 2 and 3 the two images, and 4 to 6
        // the three included layouts.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"circle_list_item_header", "circle_item_title_and_content", "circle_item_comment_and_like"},
            new int[] {4, 5, 6},
            new int[] {com.ixlalor.community.common.ui.R.layout.circle_list_item_header,
                com.ixlalor.community.common.ui.R.layout.circle_item_title_and_content,
                com.ixlalor.community.common.ui.R.layout.circle_item_comment_and_like});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootContainer;
    // listeners
    private final android.view.View.OnClickListener secondImageClick;
    private final android.view.View.OnClickListener rootClick;
    private final android.view.View.OnClickListener firstImageClick;

    public PostDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the seven-slot array, which the private constructor splits between the
        // base-class fields and rootContainer.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PostDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one per nested binding, matching ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (app.binding.CommentItemBinding) bindings[6]
            , (app.binding.AbstractSelectableBinding) bindings[5]
            , (app.binding.AbstractAvatarPostBinding) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // The base constructor has already assigned these views, so their layout binding tags can
        // be cleared here.
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.container.setTag(null);
        this.rootContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootContainer.setTag(null);
        setContainedBinding(this.commentBinding);
        setContainedBinding(this.contentBinding);
        setContainedBinding(this.headerBinding);
        setRootTag(root);
        // listeners
        secondImageClick = new callback.CircleClickListener(this, 3);
        // Each source id ties a listener to a case in _internalCallbackOnClick: 1 for the root, 2
        // for the first image, 3 for the second image.
        rootClick = new callback.CircleClickListener(this, 1);
        firstImageClick = new callback.CircleClickListener(this, 2);
        // Full invalidation so the first pass loads both images and attaches every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-invalidation bit. Both the 0x28 and 0x30 masks in
                // executeBindings include it, so this bit alone rebinds everything.
                mDirtyFlags = 0x20L;
        }
        // Nested bindings are reset as well so they rebind fully.
        commentBinding.invalidateAll();
        contentBinding.invalidateAll();
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true as soon as this binding or any nested binding has pending bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (commentBinding.hasPendingBindings()) {
            return true;
        }
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The presenter and item ids go through their setters so dirty bits and notifications
        // happen. Any other id returns false.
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
            // 0x8 marks the presenter. The image clicks read the presenter field at tap time, so
            // they see a new presenter even before the rebind runs.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public void setItem(@Nullable app.model.CircleArticle item) {
        this.item = item;
        synchronized(this) {
            // 0x10 marks the item, which drives the nested bindings and both image loads.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Here ids 0 to 2 are content, comment and header. Each handler sets its bit only for a
        // whole-object change.
        switch (localFieldId) {
            case 0 :
                return onContentChange((app.binding.AbstractSelectableBinding) object, fieldId);
            case 1 :
                return onCommentChange((app.binding.AbstractAvatarPostBinding) object, fieldId);
            case 2 :
                return onHeaderChange((app.binding.CommentItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onContentChange(app.binding.AbstractSelectableBinding contentBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onCommentChange(app.binding.AbstractAvatarPostBinding commentBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onHeaderChange(app.binding.CommentItemBinding headerBinding, int fieldId) {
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
        // The lifecycle owner is forwarded to every nested binding.
        super.setLifecycleOwner(lifecycleOwner);
        commentBinding.setLifecycleOwner(lifecycleOwner);
        contentBinding.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes made during this pass land in the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.explore.ExploreCallbacks presenter = this.presenter;
        app.model.CircleArticle item = this.item;
        app.model.AttachmentInfo attachImage2 = null;
        app.model.AttachmentInfo imageUrlItemJavaLangObjectNullGetSecondImage1 = null;

        // The attachments are read only when the item changed or everything was invalidated. With
        // a null item both stay null and are still passed to loadMedia below.
        if ((dirtyFlags & 0x30L) != 0) {
            if (item != null) {
                // read item.secondImage
                imageUrlItemJavaLangObjectNullGetSecondImage1 = item.getSecondImage();
                // read item.firstImage
                attachImage2 = item.getFirstImage();
            }
        }
        // Presenter bit 0x8 or full invalidation 0x20.
        if ((dirtyFlags & 0x28L) != 0) {
            headerBinding.setListener(presenter);
        }
        // Item bit 0x10 or full invalidation 0x20. The same article feeds all three nested
        // bindings and both image views.
        if ((dirtyFlags & 0x30L) != 0) {
            headerBinding.setItem(item);
            contentBinding.setPost(item);
            commentBinding.setPost(item);
            // loadMedia receives null for its remaining three arguments.
            app.post.attachment.BindingAdapters.loadMedia(this.firstImage, attachImage2, null, null, null);
            app.post.attachment.BindingAdapters.loadMedia(this.secondImage, imageUrlItemJavaLangObjectNullGetSecondImage1, null, null, null);
        }
        // Setup that never depends on variables: selection flags, the image and root click
        // listeners, and outline clipping on the image container.
        if ((dirtyFlags & 0x20L) != 0) {
            headerBinding.setSelected(true);
            contentBinding.setSelected(true);
            this.firstImage.setOnClickListener(firstImageClick);
            this.secondImage.setOnClickListener(secondImageClick);
            app.post.attachment.BindingAdapters.setClipOutline(this.container, true);
            this.rootContainer.setOnClickListener(rootClick);
        }
        // Nested bindings are flushed after they get their new values.
        executeBindingsOn(commentBinding);
        executeBindingsOn(contentBinding);
        executeBindingsOn(headerBinding);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean itemJavaLangObjectNull = false;
        boolean presenterJavaLangObjectNull = false;
        boolean presenterJavaLangObjectNull1 = false;
        boolean itemJavaLangObjectNull2 = false;
        // Item and presenter are read at tap time, so a click uses whatever is current.
        app.model.CircleArticle item = this.item;
        long itemGetId = 0L;
        app.explore.ExploreCallbacks presenter = this.presenter;

        // sourceId is the id given to the matching CircleClickListener in the constructor.
        switch(sourceId) {
            case 3: {
                // Only the presenter is null-checked. A null item is still forwarded, along with
                // the second image view and index 1.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.loadArticleImage(item, secondImage, 1);
                }
                break;
            }
            case 1: {
                itemJavaLangObjectNull = (item) != (null);
                // The non-short-circuit & evaluates both sides. Navigation happens only when the
                // navigator singleton and the item are both non-null.
                itemJavaLangObjectNull2 = PublishNavigator.INSTANCE != null & itemJavaLangObjectNull;
                if (itemJavaLangObjectNull2) {
                    itemGetId = item.getId();
                    PublishNavigator.INSTANCE.openArticleDetail(getRoot().getContext(), itemGetId);
                }
                break;
            }
            case 2: {
                // Same as case 3, but passes the first image view and index 0.
                presenterJavaLangObjectNull1 = (presenter) != (null);
                if (presenterJavaLangObjectNull1) {
                    presenter.loadArticleImage(item, firstImage, 0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
