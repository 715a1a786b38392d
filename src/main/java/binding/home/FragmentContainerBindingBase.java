/*
 * Abstract binding holding one FragmentContainerView. It is stored after the binding component,
 * root and local field count go to ViewDataBinding.
 */
package binding.home;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentContainerBindingBase extends ViewDataBinding
{
    public final FragmentContainerView fragmentContainer;

    protected FragmentContainerBindingBase(Object _bindingComponent, View _root, int _localFieldCount, FragmentContainerView fragmentContainer)
    {
        super(_bindingComponent,_root,_localFieldCount);
        this.fragmentContainer = fragmentContainer;
    }
}
