/*
 * Abstract binding that exposes the moment's content text view and holds three variables: item,
 * listener and position. A subclass setter stores each of them. Position is a boxed Integer, so
 * null is accepted.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.explore.ExploreCallbacks;
import app.model.CircleArticle;

/** Binding for layout_common_circle_thread_moment_content: the text of a moment in a feed row. */
public abstract class MomentContentModel extends ViewDataBinding {
    @NonNull
    public final TextView contentText;

    protected CircleArticle mItem;
    protected ExploreCallbacks mListener;
    protected Integer mPosition;

    protected MomentContentModel(Object _bindingComponent, View _root, int _localFieldCount,
            TextView contentText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentText = contentText;
    }

    public abstract void setItem(@Nullable CircleArticle item);

    public abstract void setListener(@Nullable ExploreCallbacks listener);

    public abstract void setPosition(@Nullable Integer position);
}
