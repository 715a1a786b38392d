/*
 * Declares the view handles and bindable values for a card with two loading buttons, a card
 * container, three text views and an avatar. Subclasses decide how the values reach the views.
 * Callers pass in the item, the listener and the index through the three abstract setters, and the
 * protected fields keep them for the subclass's binding code.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import app.explore.listener.ExploreListener;
import app.model.ExplorePopularDto;

import com.garberex.appcompat.widget.COUILoadingButton;
import com.ixlalor.community.common.ui.widget.AvatarLayout;

public abstract class AbstractCircleCardBinding extends ViewDataBinding {
    protected ExploreListener actions;
    protected Integer position;
    protected ExplorePopularDto item;
    public final Barrier barrier;
    public final COUILoadingButton leftButton;
    public final COUILoadingButton rightButton;
    public final CardView cardView;
    public final TextView titleView;
    public final TextView countView;
    public final TextView nameView;
    public final AvatarLayout avatarLayout;

    /**
     * obj, view and i go straight to ViewDataBinding as the binding component, the root view and
     * the number of observed fields. The view arguments are stored in the order given, so a
     * subclass must pass its layout slots in that same order.
     */
    protected AbstractCircleCardBinding(Object obj, View view, int i, Barrier barrier, COUILoadingButton cOUILoadingButton, COUILoadingButton cOUILoadingButton2, CardView cardView,
            TextView textView, TextView textView2, TextView textView3, AvatarLayout avatarLayout) {
        super(obj, view, i);
        this.barrier = barrier;
        this.leftButton = cOUILoadingButton;
        this.rightButton = cOUILoadingButton2;
        this.cardView = cardView;
        this.titleView = textView;
        this.countView = textView2;
        this.nameView = textView3;
        this.avatarLayout = avatarLayout;
    }

    public abstract void setItem(ExplorePopularDto explorePopularDto);

    public abstract void setActions(ExploreListener exploreListener);

    public abstract void setIndex(Integer num);
}
