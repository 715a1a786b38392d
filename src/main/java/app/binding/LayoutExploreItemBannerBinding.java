/*
 * Base for a banner item binding that holds a card and an image view plus presenter, position and
 * item values. It exposes those values through getters, while subclasses define how each setter
 * stores and rebinds them.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.ViewDataBinding;

import app.explore.listener.ExploreListener;
import app.model.BannerItem;

public abstract class LayoutExploreItemBannerBinding
    extends ViewDataBinding {

    public final CardView card;
    public final ImageFilterView image;
    protected ExploreListener presenter;
    protected Integer position;
    protected BannerItem item;

    /**
     * The two view references are kept final, and the three variables start null.
     */
    protected LayoutExploreItemBannerBinding(Object bindingComponent,
                                     View root,
                                     int localFieldCount,
                                     CardView card,
                                     ImageFilterView image) {
        super(bindingComponent,
            root,
            localFieldCount);
        this.card = card;
        this.image = image;
    }

    /**
     * Each getter returns the value last stored by a subclass setter, or null before any was set.
     */
    @Nullable
    public ExploreListener getPresenter() {
        return presenter;
    }

    @Nullable
    public Integer getPosition() {
        return position;
    }

    @Nullable
    public BannerItem getItem() {
        return item;
    }

    /**
     * presenter
     */
    public abstract void setPresenter(@Nullable ExploreListener presenter);

    /**
     * position
     */
    public abstract void setPosition(@Nullable Integer position);

    /**
     * item
     */
    public abstract void setItem(@Nullable BannerItem item);
}
