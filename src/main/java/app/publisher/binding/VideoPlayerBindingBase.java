/*
 * Base for video player bindings that exposes a thumbnail image and a video player view mapped
 * from the layout. It also holds the item, listener and lifecycle owner for subclasses.
 */
package app.publisher.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixlalor.community.common.ui.view.VideoPlayerView;

import app.article.ArticleEditListener;
import app.model.RichArticleItem;

public abstract class VideoPlayerBindingBase extends ViewDataBinding {
    public final ImageView thumbnail;
    public final VideoPlayerView videoPlayer;

    protected VideoPlayerBindingBase(
            Object dataBindingComponent, View root, int localFieldCount,
            ImageView thumbnail,
            VideoPlayerView videoPlayer
    ) {
        // The views are final and set once from the subclass's binding slots. localFieldCount
        // sizes the observer slots.
        super(dataBindingComponent, root, localFieldCount);
        this.thumbnail = thumbnail;
        this.videoPlayer = videoPlayer;
    }

    protected RichArticleItem mItem;
    protected ArticleEditListener mListener;
    protected LifecycleOwner lifecycleOwner;
}
