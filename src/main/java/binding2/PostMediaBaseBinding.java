/*
 * Abstract data-binding base exposing three nested include bindings, two image views and their
 * ConstraintLayout container, plus bindable presenter and article variables. PostDetailBinding
 * extends it: it unpacks its mapped views into this constructor and implements the bind and click
 * logic.
 */
package binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

public abstract class PostMediaBaseBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final app.binding.CommentItemBinding headerBinding;
    @NonNull
    public final app.binding.AbstractSelectableBinding contentBinding;
    @NonNull
    public final app.binding.AbstractAvatarPostBinding commentBinding;
    @NonNull
    public final android.widget.ImageView firstImage;
    @NonNull
    public final android.widget.ImageView secondImage;
    /**
     * Parent of the two images; PostDetailBinding turns on outline clipping for it during full
     * invalidation.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    // variables
    @Bindable
    protected app.explore.ExploreCallbacks presenter;
    @Bindable
    protected app.model.CircleArticle item;

    /**
     * The fields are final and set once here. Subclasses use them right after this call to clear
     * view tags and register the nested bindings.
     */
    protected PostMediaBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , app.binding.CommentItemBinding headerBinding
        , app.binding.AbstractSelectableBinding contentBinding
        , app.binding.AbstractAvatarPostBinding commentBinding
        , android.widget.ImageView firstImage
        , android.widget.ImageView secondImage
        , androidx.constraintlayout.widget.ConstraintLayout container
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerBinding = headerBinding;
        this.contentBinding = contentBinding;
        this.commentBinding = commentBinding;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.container = container;
    }
}
