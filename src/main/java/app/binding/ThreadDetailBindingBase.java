/*
 * Base for a thread item binding that holds four included child bindings, a video player, a
 * YouTube player view and a barrier. It also keeps presenter, position, lifecycle owner and thread
 * values for a subclass to bind. The constructor only passes the layout count to ViewDataBinding
 * and stores the view and child references; no binding logic lives here.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.explore.ExploreCallbacks;
import app.model.CircleArticle;

import com.ixlalor.community.common.ui.view.VideoPlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public abstract class ThreadDetailBindingBase
    extends ViewDataBinding {

    public final VoteBaseBinding header;
    public final CircleThreadHeaderBaseBinding momentSummary;
    public final CardItemBinding momentImages;
    public final MomentContentModel commentAndLike;
    public final VideoPlayerView videoPlayer;
    public final Barrier mediaBarrier;
    public final YouTubePlayerView youtubePlayer;

    /**
     * These are not set anywhere in this class; subclasses handle storing them and rebinding.
     */
    protected ExploreCallbacks presenter;
    protected Integer position;
    protected LifecycleOwner lifecycleOwner;
    protected CircleArticle thread;

    /**
     * The parameter order differs from the field order: the barrier comes before the video player.
     */
    protected ThreadDetailBindingBase(Object bindingComponent,
                                      View root,
                                      int localFieldCount,
                                      VoteBaseBinding header,
                                      CircleThreadHeaderBaseBinding momentSummary,
                                      CardItemBinding momentImages,
                                      MomentContentModel commentAndLike,
                                      Barrier mediaBarrier,
                                      VideoPlayerView videoPlayer,
                                      YouTubePlayerView youtubePlayer) {
        super(bindingComponent,
            root,
            localFieldCount);
        this.header = header;
        this.momentSummary = momentSummary;
        this.momentImages = momentImages;
        this.commentAndLike = commentAndLike;
        this.videoPlayer = videoPlayer;
        this.mediaBarrier = mediaBarrier;
        this.youtubePlayer = youtubePlayer;
    }
}
