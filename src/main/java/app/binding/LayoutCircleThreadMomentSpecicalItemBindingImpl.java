/*
 * Binds one circle thread item with special images. Four included sub-layouts become nested
 * bindings, and each variable setter stores its value, sets its dirty bit and requests a rebind.
 * executeBindings takes the bits once under the lock and pushes only the changed values into the
 * nested bindings. It then rebinds the video playlist from the post's attachments and runs each
 * nested binding's own pending work.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlalor.community.common.ui.BR;

import app.explore.ExploreCallbacks;

public class LayoutCircleThreadMomentSpecicalItemBindingImpl extends AbstractCircleThreadBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are nine view slots in all. The four includes hang off slot 1 and fill slots 3 to
        // 6 in the order the layout names are listed.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1
            , new String[] {"layout_common_circle_thread_header", "layout_common_circle_thread_moment_content", "layout_common_circle_thread_moment_images_special", "layout_common_circle_thread_comment_and_like"}
            , new int[] {3, 4, 5, 6}
            , new int[] {com.ixlalor.community.common.ui.R.layout.layout_common_circle_thread_header, com.ixlalor.community.common.ui.R.layout.layout_common_circle_thread_moment_content, com.ixlalor.community.common.ui.R.layout.layout_common_circle_thread_moment_images_special, com.ixlalor.community.common.ui.R.layout.layout_common_circle_thread_comment_and_like});
        // Views found by id take slots 7 and 8, which the constructor casts to the YouTube player
        // view and the barrier.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixlalor.community.common.ui.R.id.youtube_player_view, 7);
        sViewsWithIds.put(com.ixlalor.community.common.ui.R.id.media_content_bottom, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    public LayoutCircleThreadMomentSpecicalItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutCircleThreadMomentSpecicalItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 matches the four nested bindings whose changes arrive through
        // onFieldChange with ids 0 to 3.
        super(bindingComponent, root, 4
            , (VoteBaseBinding) bindings[6]
            , (AvatarItemBaseBinding) bindings[3]
            , (ItemCardBinding) bindings[5]
            , (MomentContentModel) bindings[4]
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (com.ixlalor.community.common.ui.view.VideoPlayerView) bindings[2]
            , (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView) bindings[7]
            );
        setContainedBinding(this.header);
        setContainedBinding(this.momentContent);
        setContainedBinding(this.momentImages);
        setContainedBinding(this.commentAndLike);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.videoPlayer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x100 bit is set, and it lies in every mask in executeBindings. The
                // next pass therefore rebinds items, listeners, positions and video, and each
                // nested binding is fully invalidated as well.
                mDirtyFlags = 0x100L;
        }
        this.momentContent.invalidateAll();
        this.commentAndLike.invalidateAll();
        this.momentImages.invalidateAll();
        this.header.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (momentContent.hasPendingBindings()) {
            return true;
        }
        if (commentAndLike.hasPendingBindings()) {
            return true;
        }
        if (momentImages.hasPendingBindings()) {
            return true;
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The handler id feeds setViewState, the lifecycleOwner id feeds setOwner, and the data id
        // feeds setPost. An unknown id returns false, so the caller knows this binding does not
        // hold that variable.
        if (BR.handler == variableId) {
            setViewState((ExploreCallbacks) variable);
        }
        else if (BR.position == variableId) {
            setPosition((Integer) variable);
        }
        else if (BR.lifecycleOwner == variableId) {
            setOwner((androidx.lifecycle.LifecycleOwner) variable);
        }
        else if (BR.data == variableId) {
            setPost((app.model.CircleArticle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner also goes to every nested binding. setOwner is separate: it only stores the
        // field that the video playlist binding uses.
        super.setLifecycleOwner(lifecycleOwner);
        this.momentContent.setLifecycleOwner(lifecycleOwner);
        this.commentAndLike.setLifecycleOwner(lifecycleOwner);
        this.momentImages.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
    }
    /**
     * Bit 0x10 re-sends the listener to the nested bindings and rebinds the video playlist.
     */
    public void setViewState(@Nullable ExploreCallbacks ViewState) {
        this.viewState = ViewState;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewState);
        super.requestRebind();
    }
    /**
     * Bit 0x40 lies only in the 0x1d0 mask, so a new owner rebinds just the video playlist.
     */
    public void setOwner(@Nullable androidx.lifecycle.LifecycleOwner Owner) {
        this.lifecycleOwner = Owner;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.lifecycleOwner);
        super.requestRebind();
    }
    /**
     * Bit 0x20 lies only in the 0x120 mask, so a new position reaches the nested bindings and
     * nothing else.
     */
    public void setPosition(@Nullable Integer Position) {
        this.position = Position;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    /**
     * Bit 0x80 hands the post to all four nested bindings and makes its attachments be read again
     * for the video player.
     */
    public void setPost(@Nullable app.model.CircleArticle Post) {
        this.post = Post;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.thread);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onMomentImagesChange((ItemCardBinding) object, fieldId);
            case 1 :
                return onCommentAndLikeChange((MomentContentModel) object, fieldId);
            case 2 :
                return onHeaderChange((VoteBaseBinding) object, fieldId);
            case 3 :
                return onMomentContentChange((AvatarItemBaseBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only an all-fields change sets a bit. Bits 0x1 to 0x8 lie outside every mask in
     * executeBindings, so they make hasPendingBindings true but push no values down.
     */
    private boolean onMomentImagesChange(ItemCardBinding MomentImages, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onCommentAndLikeChange(MomentContentModel CommentAndLike, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onHeaderChange(VoteBaseBinding Header, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onMomentContentChange(AvatarItemBaseBinding MomentContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock lets a setter that runs during this pass
        // mark fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.explore.ExploreCallbacks viewState = this.viewState;
        java.util.List<app.model.AttachmentInfo> postAttachments = null;
        app.model.CircleArticle post = this.post;
        java.lang.Integer position = this.position;
        androidx.lifecycle.LifecycleOwner lifecycleOwner = this.lifecycleOwner;

        // Attachments are read when viewState, the owner, the post or the invalidate bit changed.
        // A null post leaves them null for the video binding.
        if ((dirtyFlags & 0x1d0L) != 0) {

                if (post != null) {
                    // read post.attachments
                    postAttachments = post.getAttachments();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x180L) != 0) {

            // Example: after setPost alone the flags are 0x80. 0x80 & 0x180 is nonzero, while 0x80
            // & 0x110 and 0x80 & 0x120 are zero, so only the items and the video are rebound.
            this.header.setItem(post);
            this.momentContent.setItem(post);
            this.momentImages.setItem(post);
            this.commentAndLike.setItem(post);
        }
        if ((dirtyFlags & 0x110L) != 0) {

            this.header.setListener(viewState);
            this.momentContent.setListener(viewState);
            this.momentImages.setViewModel(viewState);
            this.commentAndLike.setListener(viewState);
        }
        if ((dirtyFlags & 0x120L) != 0) {

            this.header.setPosition(position);
            this.momentContent.setPosition(position);
            this.momentImages.setPosition(position);
            this.commentAndLike.setPosition(position);
        }
        if ((dirtyFlags & 0x1d0L) != 0) {

            app.post.attachment.BindingAdapters.bindVideoPlaylist(this.videoPlayer, postAttachments, lifecycleOwner, viewState);
        }
        // Nested bindings run after their new values are pushed, so they bind what was just set.
        executeBindingsOn(momentContent);
        executeBindingsOn(commentAndLike);
        executeBindingsOn(momentImages);
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): momentImages
        flag 1 (0x2L): commentAndLike
        flag 2 (0x4L): header
        flag 3 (0x8L): momentContent
        flag 4 (0x10L): viewState
        flag 5 (0x20L): position
        flag 6 (0x40L): lifecycleOwner
        flag 7 (0x80L): post
        flag 8 (0x100L): null
    flag mapping end*/
}
