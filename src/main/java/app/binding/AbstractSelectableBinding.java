/*
 * Base binding for a single selectable label. A subclass stores a selected flag and a post through
 * the two abstract setters and renders them into the label text view.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractSelectableBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.TextView label;
    // variables
    protected boolean selected;
    protected app.model.CircleArticle post;

    protected AbstractSelectableBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
    }
    /**
     * selected is a primitive field, so it reads false until setSelected is first called.
     */
    public abstract void setSelected(boolean Selected);
    public abstract void setPost(@Nullable app.model.CircleArticle Post);
}
