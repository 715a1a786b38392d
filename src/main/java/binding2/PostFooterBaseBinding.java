/*
 * Abstract data-binding base for a post layout with four nested include bindings: header, content,
 * comment and a ThreadHeaderBindingBase footer. It also carries bindable presenter and article
 * variables. A concrete subclass supplies the nested bindings through the constructor and
 * implements the rebinding and any click handling.
 */
package binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

public abstract class PostFooterBaseBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final app.binding.CommentItemBinding headerBinding;
    @NonNull
    public final app.binding.AbstractSelectableBinding contentBinding;
    @NonNull
    public final app.binding.AbstractAvatarPostBinding commentBinding;
    @NonNull
    public final app.binding.ThreadHeaderBindingBase footerBinding;
    // variables
    @Bindable
    protected app.explore.ExploreCallbacks presenter;
    @Bindable
    protected app.model.CircleArticle item;

    /**
     * The four nested bindings are stored as given. The local field count is handed to
     * ViewDataBinding as the number of observable fields.
     */
    protected PostFooterBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , app.binding.CommentItemBinding headerBinding
        , app.binding.AbstractSelectableBinding contentBinding
        , app.binding.AbstractAvatarPostBinding commentBinding
        , app.binding.ThreadHeaderBindingBase footerBinding
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerBinding = headerBinding;
        this.contentBinding = contentBinding;
        this.commentBinding = commentBinding;
        this.footerBinding = footerBinding;
    }
}
