/*
 * Base binding holding a YouTubePlayerView, plus an item and a callback as protected fields. No
 * setters are declared here, so a subclass has to assign and bind them.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import app.model.RichArticleItem;
import app.video2.VideoPlayerCallback;

public abstract class YouTubeBaseBinding extends ViewDataBinding {

    protected VideoPlayerCallback mActions;

    public final YouTubePlayerView youTubePlayer;

    protected RichArticleItem mViewData;


    protected YouTubeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , YouTubePlayerView youTubePlayer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.youTubePlayer = youTubePlayer;
    }
}
