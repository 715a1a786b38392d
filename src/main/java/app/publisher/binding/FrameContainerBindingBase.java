/*
 * Abstract binding exposing one FrameLayout, rootLayout, which is stored after the other arguments
 * go to ViewDataBinding.
 */
package app.publisher.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameContainerBindingBase extends ViewDataBinding
{
    public final FrameLayout rootLayout;

    protected FrameContainerBindingBase(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout rootLayout)
    {
        super(_bindingComponent,_root,_localFieldCount);
        this.rootLayout = rootLayout;
    }
}
