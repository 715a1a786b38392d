/*
 * Binds a thread "moment" row whose content is split across four included sub-layouts plus a video
 * player. Each setter stores its value, sets one bit in mDirtyFlags and asks for a rebind.
 * executeBindings takes and clears those bits under a lock, pushes the article, callbacks and
 * position down into all four contained bindings, and hands the attachment list to the video
 * adapter. The contained bindings report whole-object changes through onFieldChange, and
 * hasPendingBindings, invalidateAll and setLifecycleOwner all fan out to the four children.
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

import app.post.attachment.BindingAdapters;
import app.explore.ExploreCallbacks;
import app.model.AttachmentInfo;
import app.model.CircleArticle;

import com.ixlalor.community.common.ui.BR;
import com.ixlalor.community.common.ui.R;
import com.ixlalor.community.common.ui.view.VideoPlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import java.util.List;

public class CircleThreadMomentBinding extends ThreadDetailBindingBase {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(9);
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits 1, 2, 4 and 8 record changes inside the contained bindings. Bit 16 is the callbacks, 32
     * the position, 64 the owner variable, 128 the article and 256 a full refresh. The starting
     * value of -1 is narrowed to 256 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    private final ConstraintLayout mboundView1;

    static {
        // The four included layouts live inside the view at binding index 1
        includedLayouts.setIncludes(1, new String[]{"layout_common_thread_circle_tag_pin_header", "layout_common_circle_thread_moment_content",
                "layout_common_circle_thread_moment_images", "layout_common_circle_thread_comment_and_like"},
                new int[]{3, 4, 5, 6},
                new int[]{R.layout.layout_common_thread_circle_tag_pin_header,
                R.layout.layout_common_circle_thread_moment_content, R.layout.layout_common_circle_thread_moment_images,
                R.layout.layout_common_circle_thread_comment_and_like});
        // Views with no expressions still get slots 7 and 8 by id, so the constructor can hand the
        // YouTube player and the barrier to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.youtube_player_view, 7);
        sViewsWithIds.put(R.id.media_content_bottom, 8);
    }

    public CircleThreadMomentBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, includedLayouts, sViewsWithIds));
    }

    private boolean onChangeMomentContent(VoteBaseBinding voteBaseBinding, int i) {
        // Each of the four change handlers marks its bit only when the whole sub-binding changed
        // (BR._all). A single-property change returns false and schedules nothing.
        if (i == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMomentImages(CircleThreadHeaderBaseBinding circleThreadHeaderBaseBinding, int i) {
        if (i == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTagPinHeader(CardItemBinding cardItemBinding, int i) {
        if (i == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCommentAndLike(MomentContentModel momentContentModel, int i) {
        if (i == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 16 is in both the 272 and 464 masks, so new callbacks reach all four children and also
     * the video adapter.
     */
    public void setViewModel(ExploreCallbacks exploreCallbacks) {
        this.presenter = exploreCallbacks;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    /**
     * Unlike setLifecycleOwner below, this stores the owner as a bindable variable under bit 64.
     * Of the masks executeBindings tests, only the video-adapter mask (464) includes that bit.
     */
    public void setOwner(LifecycleOwner owner) {
        this.lifecycleOwner = owner;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(BR.lifecycleOwner);
        super.requestRebind();
    }

    public void setPosition(Integer num) {
        this.position = num;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            // The flags are read and zeroed under the lock, so a setter running during this pass
            // sets its bit on a fresh zero and triggers another pass instead of being lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ExploreCallbacks exploreCallbacks = this.presenter;
        Integer num = this.position;
        LifecycleOwner owner = this.lifecycleOwner;
        List<AttachmentInfo> list = null;
        CircleArticle circleArticle = this.thread;
        // 464 is 256 + 128 + 64 + 16, so the attachments are re-read only on a full refresh or a
        // change of article, owner or callbacks. For example, after setPosition alone j is 32, 32
        // & 464 is 0, and the video player is left as it was. A null article passes a null list.
        long j2 = 464 & j;
        if (j2 != 0 && circleArticle != null) {
            list = circleArticle.getAttachments();
        }
        long j3 = 288 & j;
        // 384 is 256 + 128: a full refresh or a new article.
        if ((j & 384) != 0) {
            this.header.setItem(circleArticle);
            this.momentSummary.setItem(circleArticle);
            this.momentImages.setItem(circleArticle);
            this.commentAndLike.setItem(circleArticle);
        }
        // 272 is 256 + 16: a full refresh or new callbacks. The images binding receives them
        // through setViewModel instead of setListener.
        if ((j & 272) != 0) {
            this.header.setListener(exploreCallbacks);
            this.momentSummary.setListener(exploreCallbacks);
            this.momentImages.setViewModel(exploreCallbacks);
            this.commentAndLike.setListener(exploreCallbacks);
        }
        if (j3 != 0) {
            this.header.setPosition(num);
            this.momentSummary.setPosition(num);
            this.momentImages.setPosition(num);
            this.commentAndLike.setPosition(num);
        }
        if (j2 != 0) {
            BindingAdapters.bindVideoPlaylist(this.videoPlayer, list, owner, exploreCallbacks);
        }
        // Each child then runs its own pending bindings, so the values set above take effect
        // within this same pass.
        ViewDataBinding.executeBindingsOn(this.momentSummary);
        ViewDataBinding.executeBindingsOn(this.commentAndLike);
        ViewDataBinding.executeBindingsOn(this.momentImages);
        ViewDataBinding.executeBindingsOn(this.header);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.momentSummary.hasPendingBindings() || this.commentAndLike.hasPendingBindings() || this.momentImages.hasPendingBindings() || this.header.hasPendingBindings();
    }

    public void setThread(CircleArticle circleArticle) {
        this.thread = circleArticle;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns 256 instead of ORing it in. Bit 256 is in every mask executeBindings
            // tests, so the next pass rebinds everything.
            this.mDirtyFlags = 256L;
        }
        this.momentSummary.invalidateAll();
        this.commentAndLike.invalidateAll();
        this.momentImages.invalidateAll();
        this.header.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // Local field ids 0 to 3 are the four observed children; the base constructor is told
        // there are 4. Id 0 maps to bit 1, id 1 to bit 2, id 2 to bit 4 and id 3 to bit 8.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        return false;
                    }
                    return onChangeMomentImages((CircleThreadHeaderBaseBinding) obj, i2);
                }
                return onChangeMomentContent((VoteBaseBinding) obj, i2);
            }
            return onChangeCommentAndLike((MomentContentModel) obj, i2);
        }
        return onChangeTagPinHeader((CardItemBinding) obj, i2);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        // The owner is passed to every child so their observed data follows the same lifecycle.
        // This is separate from the variable that setOwner stores.
        super.setLifecycleOwner(owner);
        this.momentSummary.setLifecycleOwner(owner);
        this.commentAndLike.setLifecycleOwner(owner);
        this.momentImages.setLifecycleOwner(owner);
        this.header.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        if (BR.presenter == i) {
            setViewModel((ExploreCallbacks) obj);
        } else if (BR.position == i) {
            setPosition((Integer) obj);
        } else if (BR.lifecycleOwner == i) {
            setOwner((LifecycleOwner) obj);
        } else if (BR.item != i) {
            return false;
        } else {
            setThread((CircleArticle) obj);
        }
        return true;
    }

    private CircleThreadMomentBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 3 to 6 are the includes, slot 8 the barrier, slot 2 the video player and slot 7
        // the YouTube view. The casts must follow the base constructor's parameter order.
        super(bindingComponent, view, 4, (VoteBaseBinding) bindings[6], (CircleThreadHeaderBaseBinding) bindings[3],
                (CardItemBinding) bindings[5], (MomentContentModel) bindings[4], (Barrier) bindings[8],
                (VideoPlayerView) bindings[2], (YouTubePlayerView) bindings[7]);
        setContainedBinding(this.header);
        setContainedBinding(this.momentSummary);
        setContainedBinding(this.momentImages);
        setContainedBinding(this.commentAndLike);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.videoPlayer.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
