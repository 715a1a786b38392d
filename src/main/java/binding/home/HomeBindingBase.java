/*
 * Abstract binding exposing the home bottom navigation, floating action button and ViewPager2.
 * Each is stored once after ViewDataBinding receives the component, root and local field count.
 */
package binding.home;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.garberex.appcompat.widget.navigation.COUINavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class HomeBindingBase extends ViewDataBinding
{
    public final COUINavigationView bottomNav;
    public final FloatingActionButton fab;
    public final ViewPager2 viewPager;

    /**
     * Parameter order is navigation, button, pager.
     */
    protected HomeBindingBase(Object _bindingComponent, View _root, int _localFieldCount, COUINavigationView bottomNav, FloatingActionButton fab, ViewPager2 viewPager)
    {
        super(_bindingComponent,_root,_localFieldCount);
        this.bottomNav = bottomNav;
        this.fab = fab;
        this.viewPager = viewPager;
    }
}
