/*
 * Abstract data-binding base for a circle post card. It holds three nested include bindings and
 * two bindable variables, a presenter and an article. The concrete subclass unpacks its mapped
 * views, passes the nested bindings into this constructor and drives all rebinding itself.
 */
package binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

public abstract class CircleBaseBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final app.binding.CommentItemBinding headerBinding;
    @NonNull
    public final app.binding.CircleCardBindingBase mediaBinding;
    @NonNull
    public final app.binding.AbstractAvatarPostBinding commentBinding;
    // variables
    @Bindable
    protected app.explore.ExploreCallbacks presenter;
    @Bindable
    protected app.model.CircleArticle item;

    /**
     * The nested bindings are stored exactly as handed in. The local field count goes to
     * ViewDataBinding as the number of observable local fields this layout tracks.
     */
    protected CircleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , app.binding.CommentItemBinding headerBinding
        , app.binding.CircleCardBindingBase mediaBinding
        , app.binding.AbstractAvatarPostBinding commentBinding
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerBinding = headerBinding;
        this.mediaBinding = mediaBinding;
        this.commentBinding = commentBinding;
    }
}
