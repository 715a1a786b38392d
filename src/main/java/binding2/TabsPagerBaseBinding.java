package binding2;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Base for the search results host: the tab strip and the pager of result pages.
 */
public abstract class TabsPagerBaseBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final com.garberex.appcompat.widget.tablayout.COUITabLayout tabLayout;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    protected TabsPagerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.garberex.appcompat.widget.tablayout.COUITabLayout tabLayout
        , androidx.viewpager2.widget.ViewPager2 viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
