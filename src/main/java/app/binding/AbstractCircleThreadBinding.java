/*
 * Base binding for a circle thread item. Its header, moment content, image card and
 * comment-and-like areas are nested bindings, next to a media barrier, a video player and a
 * YouTube player view. A subclass supplies all seven from its mapped views, then pushes post,
 * position, viewState and lifecycleOwner into them when it binds.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.explore.ExploreCallbacks;

public abstract class AbstractCircleThreadBinding extends ViewDataBinding {

    // views
    @NonNull
    public final VoteBaseBinding header;
    @NonNull
    public final AvatarItemBaseBinding momentContent;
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
     * Every reference is final, so the nested bindings and views stay fixed for the life of the
     * binding.
     */
    protected AbstractCircleThreadBinding(Object _bindingComponent, View _root, int _localFieldCount
        , VoteBaseBinding header
        , AvatarItemBaseBinding momentContent
        , ItemCardBinding momentImages
        , MomentContentModel commentAndLike
        , androidx.constraintlayout.widget.Barrier mediaBarrier
        , com.ixlalor.community.common.ui.view.VideoPlayerView videoPlayer
        , com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView youtubePlayer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.momentContent = momentContent;
        this.momentImages = momentImages;
        this.commentAndLike = commentAndLike;
        this.mediaBarrier = mediaBarrier;
        this.videoPlayer = videoPlayer;
        this.youtubePlayer = youtubePlayer;
    }
}
