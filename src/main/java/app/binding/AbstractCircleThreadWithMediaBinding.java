/*
 * Base binding for a circle thread item with media. It has the same shape as the other thread
 * base, but a summary binding takes the place of the moment content binding. The header, the
 * summary, the image card and comment-and-like are nested bindings, next to a media barrier, a
 * video player and a YouTube player view.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.explore.ExploreCallbacks;

public abstract class AbstractCircleThreadWithMediaBinding extends ViewDataBinding {

    // views
    @NonNull
    public final VoteBaseBinding header;
    @NonNull
    public final CircleThreadHeaderBaseBinding momentSummary;
    @NonNull
    public final ItemCardBinding momentImages;
    @NonNull
    public final MomentContentModel commentAndLike;
    @NonNull
    public final androidx.constraintlayout.widget.Barrier mediaBarrier;
    @NonNull
    public final com.ixlalor.community.common.ui.view.VideoPlayerView videoPlayer;
    @NonNull
    public final com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView youtubePlayer;
    // variables
    protected app.model.CircleArticle post;
    protected Integer position;
    protected ExploreCallbacks viewState;
    protected androidx.lifecycle.LifecycleOwner lifecycleOwner;

    /**
     * Java requires the super call first, so the seven final views are assigned only after the
     * base binding is set up with the root and the local field count.
     */
    protected AbstractCircleThreadWithMediaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , VoteBaseBinding header
        , CircleThreadHeaderBaseBinding momentSummary
        , ItemCardBinding momentImages
        , MomentContentModel commentAndLike
        , androidx.constraintlayout.widget.Barrier mediaBarrier
        , com.ixlalor.community.common.ui.view.VideoPlayerView videoPlayer
        , com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView youtubePlayer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.momentSummary = momentSummary;
        this.momentImages = momentImages;
        this.commentAndLike = commentAndLike;
        this.mediaBarrier = mediaBarrier;
        this.videoPlayer = videoPlayer;
        this.youtubePlayer = youtubePlayer;
    }
}
