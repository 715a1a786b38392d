/*
 * Binds a video attachment to one VideoPlayerView under a ConstraintLayout root. The three setters
 * store the player listener, lifecycle owner and article item, and each ORs in its own dirty bit
 * and requests a rebind. executeBindings then reads the attachment from the item and hands all
 * three values to BindingAdapters.bindVideoPlayer in a single call. Dirty bits are read and
 * written under the object's lock.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixlalor.community.circle.BR;
import com.ixlalor.community.common.ui.view.VideoPlayerView;

import app.model.AttachmentInfo;
import app.model.RichArticleItem;
import app.post.attachment.BindingAdapters;
import app.video2.VideoPlayerCallback;

public class ArticleItemVideoNormalBindingImpl extends ArticleItemVideoNormalBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    private final ConstraintLayout container;
    /**
     * Starts at -1 so a pass is pending from the start; bit 0x1 is the listener, 0x2 the lifecycle
     * owner, 0x4 the item and 0x8 a full rebind.
     */
    private long mDirtyFlags = -1;

    public ArticleItemVideoNormalBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ArticleItemVideoNormalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (VideoPlayerView) bindings[1]
        );
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.videoPlayer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, leaving just 0x8, which lies inside mask 0xf and so rebinds
            // the player on the next pass.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setPlayerListener((VideoPlayerCallback) variable);
        } else if (BR.lifecycleOwner == variableId) {
            setPlayerLifecycleOwner((LifecycleOwner) variable);
        } else if (BR.bean == variableId) {
            setVideoViewState((RichArticleItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVideoViewState(RichArticleItem VideoViewState) {
        this.commentItem = VideoViewState;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.videoViewState);
        super.requestRebind();
    }

    public void setPlayerListener(VideoPlayerCallback PlayerListener) {
        this.playerModel = PlayerListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    public void setPlayerLifecycleOwner(LifecycleOwner LifecycleOwner) {
        this.lifecycleOwner = LifecycleOwner;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.lifecycleOwner);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags under the lock means a setter that runs during this
            // pass leaves fresh bits for another pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoPlayerCallback playerListener = playerModel;
        LifecycleOwner playerListenerLifecycleOwner = lifecycleOwner;
        AttachmentInfo videoViewStateAttachment = null;
        RichArticleItem videoViewState = commentItem;

        // Mask 0xf covers every bit, so any single change rebinds the player with all current
        // values. For example, setting only the owner (0x2) still passes the current attachment
        // and listener. A null item gives a null attachment.
        if ((dirtyFlags & 0xfL) != 0) {
            if (videoViewState != null) {
                videoViewStateAttachment = videoViewState.getAttachment();
            }
        }

        if ((dirtyFlags & 0xfL) != 0) {
            BindingAdapters.bindVideoPlayer(this.videoPlayer, videoViewStateAttachment, playerListenerLifecycleOwner, playerListener);
        }
    }
}
