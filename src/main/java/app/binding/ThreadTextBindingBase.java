/*
 * Abstract text-row binding that holds one TextView plus the handler and the article, which
 * subclasses set and bind.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.explore.ExploreCallbacks;
import app.model.CircleArticle;

public abstract class ThreadTextBindingBase extends ViewDataBinding {

    @NonNull
    public final TextView text;

    protected ExploreCallbacks handler;
    protected CircleArticle item;

    protected ThreadTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.text = text;
    }
}
