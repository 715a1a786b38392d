/*
 * Binds a RichArticleItem's attachment, a lifecycle owner and a VideoPlayerCallback to a single
 * VideoPlayerView. Each setter stores its value in the base-class field, sets its own dirty bit
 * and requests a rebind. Whenever any bit is set, executeBindings passes all three values to
 * BindingAdapters.bindVideoPlayer, so the player is always rebound with the complete current set
 * rather than one value at a time.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import app.post.attachment.BindingAdapters;
import app.model.AttachmentInfo;
import app.model.RichArticleItem;
import app.video2.VideoPlayerCallback;

import com.ixlalor.community.circle.BR;
import com.ixlalor.community.common.ui.view.VideoPlayerView;

public class VideoItemBinding extends VideoPlayerBaseBinding {

    private static final IncludedLayouts CLASS_BINDINGS;
    private static final SparseIntArray VIEW_IDS;
    static {
        CLASS_BINDINGS = null;
        // Both are null, so the root and the player are located purely by their binding tags.
        VIEW_IDS = null;
    }
    // views
    private final ConstraintLayout rootLayout;

    public VideoItemBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the root ConstraintLayout and 1 is the video player.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, CLASS_BINDINGS, VIEW_IDS));
    }
    private VideoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (VideoPlayerView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.videoPlayer.setTag(null);
        setRootTag(root);
        // Sets 0x8, the full-rebind bit, so the player is bound once even if no setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
            // The handler id feeds setActions, lifecycleOwner feeds setOwner and bean feeds
            // setViewData; any other id returns false.
            if (BR.handler == variableId) {
                setActions((VideoPlayerCallback) variable);
            }
            else if (BR.lifecycleOwner == variableId) {
                setOwner((LifecycleOwner) variable);
            }
            else if (BR.bean == variableId) {
                setViewData((RichArticleItem) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewData(RichArticleItem viewData) {
        this.mViewData = viewData;
        synchronized(this) {
            // Bit map: 0x1 is actions, 0x2 the owner, 0x4 the view data and 0x8 a full rebind.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }

    public void setActions(VideoPlayerCallback actions) {
        this.mActions = actions;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.actions);
        super.requestRebind();
    }

    /**
     * Stores into mLifecycleOwner, which is separate from ViewDataBinding.setLifecycleOwner; this
     * class does not override that method.
     */
    public void setOwner(LifecycleOwner lifecycleOwner) {
        this.mLifecycleOwner = lifecycleOwner;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.lifecycleOwner);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is registered for observation, so changes inside the item reach the player only
        // when setViewData is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoPlayerCallback actions = mActions;
        LifecycleOwner lifecycleOwner = mLifecycleOwner;
        RichArticleItem viewData = mViewData;
        AttachmentInfo viewDataAttachment = null;
        // 0xf covers every bit, so any setter re-reads the attachment, and a null item leaves it
        // null. For example, setOwner alone gives flags 0x2, which passes both checks, so the
        // player is rebound with the unchanged attachment and callback.
        if ((dirtyFlags & 0xfL) != 0) {
                if (viewData != null) {
                    viewDataAttachment = viewData.getAttachment();
                }
        }

        if ((dirtyFlags & 0xfL) != 0) {
            BindingAdapters.bindVideoPlayer(this.videoPlayer, viewDataAttachment, lifecycleOwner, actions);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
