/*
 * Abstract holder for a checkable row that keeps its radio button, round avatar image and name
 * label as public final views, and passes the root and local field count on to ViewDataBinding.
 */
package app.publisher.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.garberex.appcompat.widget.COUIRoundImageView;

public abstract class BaseCheckableItemBinding extends ViewDataBinding {

    public final RadioButton radioButton;
    public final COUIRoundImageView avatar;
    public final TextView nameText;
    protected BaseCheckableItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RadioButton radioButton
        , COUIRoundImageView avatar
        , TextView nameText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radioButton = radioButton;
        this.avatar = avatar;
        this.nameText = nameText;
    }
}
