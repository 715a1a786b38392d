/*
 * Declares a system message row: the title and subtitle text views as public final fields, plus
 * the message and the view model that subclasses bind and hand to click handling.
 */
package social.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import chat.SystemMessage;

import com.ixlalor.community.social.viewmodel.SystemMessageViewModel;

public abstract class ItemSystemMessageBinding extends ViewDataBinding {
    public final TextView subtitle;
    public final TextView title;
    /**
     * Read at click time by the subclass, not during rebinds.
     */
    protected SystemMessageViewModel mViewModel;
    protected SystemMessage mMessage;

    protected ItemSystemMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView subtitle, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subtitle = subtitle;
        this.title = title;
    }
}
