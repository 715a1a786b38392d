/*
 * Abstract binding base that exposes a YouTubePlayerView and keeps the player listener and article
 * item as protected fields for subclasses to set and read when binding.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import app.model.RichArticleItem;
import app.video2.VideoPlayerCallback;

public abstract class YouTubePlayerBaseBinding extends ViewDataBinding {
    protected VideoPlayerCallback playerListener;
    protected RichArticleItem videoViewState;
    public final YouTubePlayerView youTubePlayer;

    protected YouTubePlayerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, YouTubePlayerView youTubePlayer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.youTubePlayer = youTubePlayer;
    }
}
