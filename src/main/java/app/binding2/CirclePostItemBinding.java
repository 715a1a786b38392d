/*
 * Declares the comment header binding's three views, which a subclass constructor passes in, and
 * the bean and handler variables that its abstract setters fill. The subclass decides how those
 * setters mark dirty state and refresh the views.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.model.RichArticleItem;
import app.video2.VideoPlayerCallback;

/** The comment detail header: author, time and the like button of the handler's comment. */
public abstract class CirclePostItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final ImageButton moreButton;

    protected @Nullable RichArticleItem bean;
    /**
     * The subclass reads this field both to fetch the current comment and to forward like-button
     * taps. It may be null.
     */
    protected @Nullable VideoPlayerCallback handler;

    protected CirclePostItemBinding(Object bindingComponent, View root, int localFieldCount,
            TextView nameText, TextView timeText, ImageButton moreButton) {
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
        this.timeText = timeText;
        this.moreButton = moreButton;
    }

    public abstract void setBean(@Nullable RichArticleItem bean);

    public abstract void setHandler(@Nullable VideoPlayerCallback handler);
}
