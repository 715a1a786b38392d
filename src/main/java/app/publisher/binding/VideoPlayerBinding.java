/*
 * Abstract holder for a layout containing a YouTubePlayerView, with protected slots for an item
 * and an edit listener that subclasses fill. The player view arrives already located and is kept
 * in a final field.
 */
package app.publisher.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.article.ArticleEditListener;
import app.model.RichArticleItem;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public abstract class VideoPlayerBinding extends ViewDataBinding {
    @Nullable
    protected RichArticleItem viewModel;
    @Nullable
    protected ArticleEditListener presenter;
    @NonNull
    public final YouTubePlayerView videoPlayer;

    protected VideoPlayerBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount, YouTubePlayerView videoPlayer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.videoPlayer = videoPlayer;
    }
}
