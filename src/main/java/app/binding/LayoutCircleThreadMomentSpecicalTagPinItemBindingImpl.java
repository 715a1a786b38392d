/*
 * Binds a pinned circle thread item made of four included layouts plus a video player. Values set
 * on this binding are fanned out to the header, moment summary, moment images and comment-and-like
 * child bindings, and the thread's attachments drive the video view. Each setter ORs its own dirty
 * bit and requests a rebind. executeBindings snapshots the bits, pushes only the changed values
 * into the children, then flushes each child so it applies them in the same pass. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also forward to all four children.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.explore.ExploreCallbacks;
import app.model.AttachmentInfo;
import app.model.CircleArticle;
import app.post.attachment.BindingAdapters;

import com.ixlalor.community.common.ui.BR;
import com.ixlalor.community.common.ui.R;
import com.ixlalor.community.common.ui.view.VideoPlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import java.util.List;

public class LayoutCircleThreadMomentSpecicalTagPinItemBindingImpl extends AbstractCircleThreadWithMediaBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // There are nine slots; slot 1, the ConstraintLayout, holds four included layouts, which
        // land in slots 3 to 6 in the order of the names.
        includes = new ViewDataBinding.IncludedLayouts(9);
        includes.setIncludes(1,
                new String[] {"layout_common_thread_circle_tag_pin_header", "layout_common_circle_thread_moment_content", "layout_common_circle_thread_moment_images_special", "layout_common_circle_thread_comment_and_like"},
                new int[] {3, 4, 5, 6},
                new int[] {R.layout.layout_common_thread_circle_tag_pin_header, R.layout.layout_common_circle_thread_moment_content, R.layout.layout_common_circle_thread_moment_images_special, R.layout.layout_common_circle_thread_comment_and_like});
        // The YouTube player and the bottom barrier are located by id into slots 7 and 8.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.youtube_player_view, 7);
        viewsWithIds.put(R.id.media_content_bottom, 8);
    }
    // views
    @NonNull
    private final LinearLayout linearContainer;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Bits 0x1 to 0x8 are child-binding changes, 0x10 is the presenter, 0x20 the position, 0x40
     * the host owner, 0x80 the thread, and 0x100 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public LayoutCircleThreadMomentSpecicalTagPinItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }
    private LayoutCircleThreadMomentSpecicalTagPinItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The four local fields are one per included binding, matching the four cases in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (VoteBaseBinding) bindings[6]
            , (CircleThreadHeaderBaseBinding) bindings[3]
            , (ItemCardBinding) bindings[5]
            , (MomentContentModel) bindings[4]
            , (Barrier) bindings[8]
            , (VideoPlayerView) bindings[2]
            , (YouTubePlayerView) bindings[7]
            );
        // This makes this binding the container of each included binding.
        setContainedBinding(this.header);
        setContainedBinding(this.momentSummary);
        setContainedBinding(this.momentImages);
        setContainedBinding(this.commentAndLike);
        this.linearContainer = (LinearLayout) bindings[0];
        this.linearContainer.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.videoPlayer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 alone selects every branch in executeBindings; the children are
                // invalidated too, so they also redraw in full.
                mDirtyFlags = 0x100L;
        }
        momentSummary.invalidateAll();
        commentAndLike.invalidateAll();
        momentImages.invalidateAll();
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in any child counts, even when this binding has none of its own.
        if (momentSummary.hasPendingBindings()) {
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
        // BR.data feeds setThread, and an unknown id returns false.
        if (BR.presenter == variableId) {
            setPresenter((ExploreCallbacks) variable);
        }
        else if (BR.position == variableId) {
            setPosition((Integer) variable);
        }
        else if (BR.hostOwner == variableId) {
            setHostOwner((LifecycleOwner) variable);
        }
        else if (BR.data == variableId) {
            setThread((CircleArticle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // It maps a local field id to its child and sets the matching bit 0x1, 0x2, 0x4 or 0x8;
        // any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderBinding((ItemCardBinding) object, fieldId);
            case 1 :
                return onChangeLikeBinding((MomentContentModel) object, fieldId);
            case 2 :
                return onChangeStatsBinding((VoteBaseBinding) object, fieldId);
            case 3 :
                return onChangeImageBinding((CircleThreadHeaderBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderBinding(ItemCardBinding ItemCardBinding, int fieldId) {
        // Only a change of all properties (BR._all) marks the bit; a single-property change
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLikeBinding(MomentContentModel MomentContentModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatsBinding(VoteBaseBinding VoteBaseBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImageBinding(CircleThreadHeaderBaseBinding CircleThreadHeaderBaseBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The children get the same owner, so any lifecycle-aware values they observe follow this
        // item's owner.
        super.setLifecycleOwner(lifecycleOwner);
        momentSummary.setLifecycleOwner(lifecycleOwner);
        commentAndLike.setLifecycleOwner(lifecycleOwner);
        momentImages.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The presenter is stored in viewState, and bit 0x10 makes the next pass push it to all four
     * children and rebind the video.
     */
    public void setPresenter(@Nullable ExploreCallbacks presenter) {
        this.viewState = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    /**
     * Bit 0x20 only re-sends the position to the children; it lies outside the video mask 0x1D0,
     * so the video is not rebound.
     */
    public void setPosition(@Nullable Integer position) {
        this.position = position;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    /**
     * The owner is stored in lifecycleOwner, and bit 0x40 triggers only the video rebind, which is
     * the one place the owner is used.
     */
    public void setHostOwner(@Nullable LifecycleOwner hostOwner) {
        this.lifecycleOwner = hostOwner;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.hostOwner);
        super.requestRebind();
    }
    /**
     * The thread is stored in post and announced as BR.data; bit 0x80 pushes it to every child and
     * rebinds the video from its attachments.
     */
    public void setThread(@Nullable CircleArticle thread) {
        this.post = thread;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are snapshot and zeroed together, so changes made during this pass are kept for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExploreCallbacks presenter = viewState;
        Integer position = this.position;
        LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        List<AttachmentInfo> attachments = null;
        CircleArticle thread = this.post;
        // 0x1D0 covers presenter, host owner, thread and full rebind. For example, after
        // setHostOwner alone, dirtyFlags is 0x40 and threadFlags is 0x40, so the video is rebound
        // while the 0x180, 0x110 and 0x120 blocks are skipped.
        int threadFlags = (int) (dirtyFlags & 0x1D0L);

        if (threadFlags != 0) {
            // A null thread leaves attachments null, and bindVideo is still called with that null.
            if (thread != null) {
                attachments = thread.getAttachments();
            }
        }


        // The mask 0x180 means the thread changed or a full rebind is pending.
        if ((dirtyFlags & 0x180L) != 0) {
            this.header.setItem(thread);
            this.momentSummary.setItem(thread);
            this.momentImages.setItem(thread);
            this.commentAndLike.setItem(thread);
        }
        // The mask 0x110 means the presenter changed or a full rebind is pending; momentImages
        // takes it through setViewModel rather than setListener.
        if ((dirtyFlags & 0x110L) != 0) {
            this.header.setListener(presenter);
            this.momentSummary.setListener(presenter);
            this.momentImages.setViewModel(presenter);
            this.commentAndLike.setListener(presenter);
        }
        // The mask 0x120 means the position changed or a full rebind is pending.
        if ((dirtyFlags & 0x120L) != 0) {
            this.header.setPosition(position);
            this.momentSummary.setPosition(position);
            this.momentImages.setPosition(position);
            this.commentAndLike.setPosition(position);
        }
        if (threadFlags != 0) {
            // It passes the current owner and presenter even if only one of the three inputs
            // changed.
            BindingAdapters.bindVideo(this.videoPlayer, attachments, lifecycleOwner, presenter);
        }
        // Each child is flushed now, so the values just pushed show in this pass rather than in a
        // later one.
        executeBindingsOn(momentSummary);
        executeBindingsOn(commentAndLike);
        executeBindingsOn(momentImages);
        executeBindingsOn(header);
    }
}
