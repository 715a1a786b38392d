/*
 * Base binding for a single video player view. It holds the player and the three inputs a subclass
 * binds to it (an item, a callback and a lifecycle owner) as protected fields that the subclass's
 * setters fill.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.model.RichArticleItem;
import app.video2.VideoPlayerCallback;

import com.ixlalor.community.common.ui.view.VideoPlayerView;

public abstract class VideoPlayerBaseBinding extends ViewDataBinding {


    public final VideoPlayerView videoPlayer;

    protected VideoPlayerCallback mActions;

    protected RichArticleItem mViewData;

    protected LifecycleOwner mLifecycleOwner;

    protected VideoPlayerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , VideoPlayerView videoPlayer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.videoPlayer = videoPlayer;
    }
}
