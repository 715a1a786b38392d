/*
 * Abstract base for circle item header bindings; it holds an avatar view, a title view and the
 * bound UserInfo that subclasses read when binding.
 */
package binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixlalor.community.common.ui.widget.AvatarLayout;

import app.model.UserInfo;

public abstract class CircleItemHeaderBinding extends ViewDataBinding {

    public final AvatarLayout avatarView;
    public final TextView titleView;
    protected UserInfo viewModel;

    protected CircleItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, AvatarLayout avatarView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.titleView = titleView;
    }
}
