/*
 * Holds the nested navigation host's FragmentContainerView as a public final field. The
 * constructor sets it once from the view the subclass passes in.
 */
package social.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentNavHostBinding extends ViewDataBinding {
    public final FragmentContainerView navHostFragment;

    protected FragmentNavHostBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FragmentContainerView navHostFragment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navHostFragment = navHostFragment;
    }
}
