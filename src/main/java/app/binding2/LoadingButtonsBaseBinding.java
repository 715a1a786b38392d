/*
 * Base binding for a view with two loading buttons, a title and an avatar image. It keeps a
 * CircleRequest and a click listener for a subclass to bind, and leaves setClickListener for that
 * subclass to implement.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.ViewDataBinding;

import com.garberex.appcompat.widget.COUILoadingButton;

import app.comment.CircleRequest;

public abstract class LoadingButtonsBaseBinding extends ViewDataBinding {

    public final COUILoadingButton primaryButton;

    public final COUILoadingButton secondaryButton;

    public final TextView titleText;

    public final ImageFilterView avatarImage;

    /**
     * No setter for this is declared in this class, so only a subclass can assign it.
     */
    protected CircleRequest mViewModel;

    protected View.OnClickListener mClickListener;

    protected LoadingButtonsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , COUILoadingButton primaryButton, COUILoadingButton secondaryButton,
        TextView titleText, ImageFilterView avatarImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        this.avatarImage = avatarImage;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);
}
