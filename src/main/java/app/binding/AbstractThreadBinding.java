/*
 * Base for a thread row with a title, an image and a subtitle. It keeps the view handles and
 * stores the article, position and callbacks in protected fields. The three setters are left to
 * subclasses, which mark their data dirty and schedule a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.ViewDataBinding;

import app.explore.ExploreCallbacks;
import app.model.CircleArticle;

public abstract class AbstractThreadBinding extends ViewDataBinding {
    protected CircleArticle thread;
    protected Integer position;
    protected ExploreCallbacks presenter;
    public final TextView titleView;
    public final ImageFilterView avatarView;
    public final TextView subtitleView;

    /**
     * Views are stored in argument order, and each subclass chooses which layout slot fills which
     * handle.
     */
    protected AbstractThreadBinding(Object obj, View view, int i, TextView textView, ImageFilterView imageFilterView, TextView textView2) {
        super(obj, view, i);
        this.titleView = textView;
        this.avatarView = imageFilterView;
        this.subtitleView = textView2;
    }

    public abstract void setThread(CircleArticle circleArticle);

    public abstract void setActions(ExploreCallbacks exploreCallbacks);

    public abstract void setPosition(Integer num);
}
