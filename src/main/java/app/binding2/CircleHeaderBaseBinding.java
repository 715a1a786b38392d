/*
 * Base binding for a circle header. It exposes thirteen view references as final public fields and
 * declares setters for three inputs (the circle data, a click handler and insets), which a
 * concrete subclass stores into the protected m-fields and binds. CirclePlazaFragmentBindingImpl
 * drives the header through these setters, so the parent layout can push values without knowing
 * the concrete class.
 */
package app.binding2;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.ViewDataBinding;

import com.garberex.appcompat.widget.COUIButton;
import com.garberex.appcompat.widget.toolbar.COUIToolbar;
import com.ixlalor.community.circle.ui.widget.AvatarStackLayout;
import com.ixlalor.community.circle.ui.widget.CircleCollapsibleToolbar;

import app.model.CircleInfo;
import navigation.PlazaNavigator;

public abstract class CircleHeaderBaseBinding extends ViewDataBinding {

    /**
     * Protected so the subclass's executeBindings can read it after a setter has stored it.
     */
    protected CircleInfo mCircleInfo;

    public final View bottomDivider;

    public final COUIButton joinButton;

    public final CircleCollapsibleToolbar collapsingToolbar;

    public final TextView titleText;

    public final ImageFilterView avatarImage;

    public final TextView nameText;

    public final AvatarStackLayout avatarStack;

    public final TextView descriptionText;

    public final TextView memberCountText;

    public final TextView timeText;

    public final COUIToolbar toolbarView;

    public final View valanceView;

    public final ImageFilterView scrimImage;

    /**
     * The views arrive already cast by the subclass. This argument order must match the order in
     * which CircleHeaderBinding passes its binding slots, or fields would point at the wrong
     * views.
     */
    protected CircleHeaderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View bottomDivider, COUIButton joinButton,
        CircleCollapsibleToolbar collapsingToolbar,
        TextView titleText,
        ImageFilterView avatarImage,
        TextView nameText,
        AvatarStackLayout avatarStack,
        TextView descriptionText,
        TextView memberCountText,
        TextView timeText,
        COUIToolbar toolbarView, View valanceView,
        ImageFilterView scrimImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomDivider = bottomDivider;
        this.joinButton = joinButton;
        this.collapsingToolbar = collapsingToolbar;
        this.titleText = titleText;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.avatarStack = avatarStack;
        this.descriptionText = descriptionText;
        this.memberCountText = memberCountText;
        this.timeText = timeText;
        this.toolbarView = toolbarView;
        this.valanceView = valanceView;
        this.scrimImage = scrimImage;
    }

    /**
     * In CircleHeaderBinding this stores the value, marks it dirty and requests a rebind rather
     * than updating views at once.
     */
    public abstract void setCircleInfo(CircleInfo circleInfo);

    /**
     * CirclePlazaFragmentBindingImpl passes its tabItem here, and CircleHeaderBinding hands it to loadMedia
     * together with the avatar image.
     */
    public abstract void setClickHandler(PlazaNavigator.ImageOptions clickHandler);
    protected PlazaNavigator.ImageOptions mClickHandler;
    /**
     * The insets travel with the click handler into loadMedia for the avatar image, and storing
     * them schedules a rebind.
     */
    public abstract void setInsets(Rect insets);
    protected Rect mInsets;
}
