/*
 * Abstract base that holds one image view as a public final field, plus two nullable variables: a
 * video player callback and an article item. The constructor only forwards to ViewDataBinding and
 * stores the view.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ImageViewBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView;
    // variables
    @Nullable
    protected app.video2.VideoPlayerCallback presenter;
    @Nullable
    protected app.model.RichArticleItem viewState;

    protected ImageViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView imageView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

}
