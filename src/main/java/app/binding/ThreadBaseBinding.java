/*
 * Abstract base for a thread item binding. It holds four nested bindings for included layouts, a
 * Barrier, a VideoPlayerView and a YouTubePlayerView, all public final and set once in the
 * constructor. It also holds four protected bound variables that subclass setters fill and
 * executeBindings reads.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.explore.ExploreCallbacks;
import com.ixlalor.community.common.ui.view.VideoPlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import app.model.CircleArticle;

public abstract class ThreadBaseBinding extends ViewDataBinding {

    public final VoteBaseBinding headerBinding;
    public final AvatarItemBaseBinding footerBinding;
    public final CardItemBinding momentBinding;
    public final MomentContentModel imagesBinding;
    public final Barrier mediaBarrier;
    public final VideoPlayerView videoPlayer;
    public final YouTubePlayerView youtubePlayer;
    protected CircleArticle item;
    /**
     * Kept apart from ViewDataBinding's own lifecycle owner; a subclass passes it to the video
     * player binding adapter.
     */
    protected LifecycleOwner lifecycleOwner;
    /**
     * Boxed, so it may be null; a subclass passes it unchanged to each child's setPosition.
     */
    protected Integer count;
    protected ExploreCallbacks callback;

    protected ThreadBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, VoteBaseBinding headerBinding, AvatarItemBaseBinding footerBinding, CardItemBinding momentBinding, MomentContentModel imagesBinding, Barrier mediaBarrier, VideoPlayerView videoPlayer, YouTubePlayerView youtubePlayer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerBinding = headerBinding;
        this.footerBinding = footerBinding;
        this.momentBinding = momentBinding;
        this.imagesBinding = imagesBinding;
        this.mediaBarrier = mediaBarrier;
        this.videoPlayer = videoPlayer;
        this.youtubePlayer = youtubePlayer;
    }
}
