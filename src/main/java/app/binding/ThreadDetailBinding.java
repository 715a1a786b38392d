/*
 * Binds a CircleArticle thread to a layout with four included child layouts, each backed by its
 * own binding, plus a video player. Setters store item, callback, count and lifecycle owner under
 * dirty bits 128, 16, 32 and 64. Children signal whole-object changes through onFieldChange as
 * bits 1–8, and invalidateAll sets 256 and invalidates every child. executeBindings snapshots the
 * bits, forwards changed values to all four children, binds the item's attachments to the video
 * player, then runs each child's pending bindings. hasPendingBindings and setLifecycleOwner also
 * reach the children.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.explore.ExploreCallbacks;
import com.ixlalor.community.common.ui.BR;
import com.ixlalor.community.common.ui.R;
import com.ixlalor.community.common.ui.view.VideoPlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import app.model.AttachmentInfo;
import app.model.CircleArticle;
import app.post.attachment.BindingAdapters;

import java.util.List;

public class ThreadDetailBinding extends ThreadBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    private final ConstraintLayout containerLayout;
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    static {
        // Nine slots, matching the count passed to mapBindings.
        includes = new ViewDataBinding.IncludedLayouts(9);
        // The four includes sit inside slot 1 and fill slots 3–6 in list order. Slot 3, the
        // thread_header layout, becomes footerBinding; slot 4 becomes imagesBinding; slot 5
        // momentBinding; and slot 6, comment_and_like, headerBinding.
        includes.setIncludes(1, new String[]{"layout_common_circle_thread_header", "layout_common_circle_thread_moment_content", "layout_common_circle_thread_moment_images", "layout_common_circle_thread_comment_and_like"}, new int[]{3, 4, 5, 6}, new int[]{R.layout.layout_common_circle_thread_header, R.layout.layout_common_circle_thread_moment_content, R.layout.layout_common_circle_thread_moment_images, R.layout.layout_common_circle_thread_comment_and_like});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.youtube_player_view, 7);
        viewIds.put(R.id.media_content_bottom, 8);
    }

    public ThreadDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Slots: 0 root LinearLayout, 1 ConstraintLayout, 2 video player, 3–6 included bindings, 7
        // YouTube player and 8 barrier, the last two located through viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIds));
    }

    private ThreadDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, one per child binding, matching cases 0–3 in onFieldChange.
        super(bindingComponent, root, 4, (VoteBaseBinding) bindings[6], (AvatarItemBaseBinding) bindings[3], (CardItemBinding) bindings[5], (MomentContentModel) bindings[4], (Barrier) bindings[8], (VideoPlayerView) bindings[2], (YouTubePlayerView) bindings[7]);
        // Registers each included child with this parent binding.
        setContainedBinding(this.headerBinding);
        setContainedBinding(this.footerBinding);
        setContainedBinding(this.momentBinding);
        setContainedBinding(this.imagesBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (ConstraintLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.videoPlayer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setItem(CircleArticle item) {
        this.item = item;
        synchronized (this) {
            // Bit 128 marks the item. It is in masks 464 and 384, so it refreshes the children's
            // items and the video playlist.
            this.dirtyFlags |= 128L;
        }
        // Publishes BR.data, the same id setVariable routes to this setter.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    public void setCallback(ExploreCallbacks callback) {
        this.callback = callback;
        synchronized (this) {
            // Bit 16 marks the callback; masks 464 and 272 cover it.
            this.dirtyFlags |= 16L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    public void setCount(Integer count) {
        this.count = count;
        synchronized (this) {
            // Bit 32 marks the count and is covered only by mask 288. The notification below uses
            // BR.count, although setVariable reaches this setter through BR.position.
            this.dirtyFlags |= 32L;
        }
        notifyPropertyChanged(BR.count);
        super.requestRebind();
    }

    public void setOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        synchronized (this) {
            // Bit 64 marks the owner and is covered only by mask 464, so a new owner rebinds the
            // video playlist but not the children.
            this.dirtyFlags |= 64L;
        }
        notifyPropertyChanged(BR.lifecycleOwner);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or any of the four children has unapplied changes.
        if (this.footerBinding.hasPendingBindings() || this.imagesBinding.hasPendingBindings() || this.momentBinding.hasPendingBindings() || this.headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 256 replaces any pending bits and lies in every mask of executeBindings (464, 384,
            // 272, 288), so the next pass redoes each step. The children are then invalidated too.
            this.dirtyFlags = 256L;
        }
        this.footerBinding.invalidateAll();
        this.imagesBinding.invalidateAll();
        this.momentBinding.invalidateAll();
        this.headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.footerBinding.setLifecycleOwner(lifecycleOwner);
        this.imagesBinding.setLifecycleOwner(lifecycleOwner);
        this.momentBinding.setLifecycleOwner(lifecycleOwner);
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // BR.position routes to setCount and BR.data to setItem. An unknown id returns false, and
        // a mismatched value type throws ClassCastException.
        if (BR.handler == variableId) {
            setCallback((ExploreCallbacks) variable);
        } else if (BR.position == variableId) {
            setCount((Integer) variable);
        } else if (BR.lifecycleOwner == variableId) {
            setOwner((LifecycleOwner) variable);
        } else if (BR.data == variableId) {
            setItem((CircleArticle) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0–3 map to momentBinding, imagesBinding, headerBinding and
        // footerBinding, marking bits 1, 2, 4 and 8; returning true requests a rebind.
        switch (localFieldId) {
            case 0:
                return updateMoment((CardItemBinding) object, fieldId);
            case 1:
                return updateImages((MomentContentModel) object, fieldId);
            case 2:
                return updateHeader((VoteBaseBinding) object, fieldId);
            case 3:
                return updateFooter((AvatarItemBaseBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean updateMoment(CardItemBinding MomentBinding, int fieldId) {
        // Only BR.all, a whole-object change, counts. Bits 1–8 fall in none of executeBindings'
        // masks, so a pass they cause only reaches the executeBindingsOn calls at the end.
        if (fieldId == BR.all) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean updateImages(MomentContentModel ImagesBinding, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean updateHeader(VoteBaseBinding HeaderBinding, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean updateFooter(AvatarItemBaseBinding FooterBinding, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so setters called during the pass schedule
            // another one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ExploreCallbacks callback = this.callback;
        Integer count = this.count;
        LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        List<AttachmentInfo> attachments = null;
        CircleArticle item = this.item;
        // 464 is 256, 128, 64 and 16: full invalidation, item, owner or callback. attachments
        // stays null when the item is null.
        if ((dirtyFlags & 464) != 0) {
            if (item != null) {
                attachments = item.getAttachments();
            }
        }
        // 384 is 256 and 128: the same article goes to all four children.
        if ((dirtyFlags & 384) != 0) {
            this.headerBinding.setItem(item);
            this.footerBinding.setItem(item);
            this.momentBinding.setItem(item);
            this.imagesBinding.setItem(item);
        }
        // 272 is 256 and 16. momentBinding takes the callback through setViewModel, the others
        // through setListener.
        if ((dirtyFlags & 272) != 0) {
            this.headerBinding.setListener(callback);
            this.footerBinding.setListener(callback);
            this.momentBinding.setViewModel(callback);
            this.imagesBinding.setListener(callback);
        }
        // 288 is 256 and 32, so a count change touches only the children's positions.
        if ((dirtyFlags & 288) != 0) {
            this.headerBinding.setPosition(count);
            this.footerBinding.setPosition(count);
            this.momentBinding.setPosition(count);
            this.imagesBinding.setPosition(count);
        }
        // Same mask 464 as the attachment lookup above, so attachments was read from the current
        // item in this pass, or is null.
        if ((dirtyFlags & 464) != 0) {
            BindingAdapters.bindVideoPlaylist(this.videoPlayer, attachments, lifecycleOwner, callback);
        }
        // Applies each child's pending bindings now, so the values pushed above reach the child
        // views within this same pass.
        executeBindingsOn(this.footerBinding);
        executeBindingsOn(this.imagesBinding);
        executeBindingsOn(this.momentBinding);
        executeBindingsOn(this.headerBinding);
    }
}
