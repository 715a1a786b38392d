/*
 * Abstract binding for a screen with a toolbar, a tab layout and a ViewPager2. A subclass passes
 * the three views to the constructor, and they are exposed as public final fields for callers to
 * wire together.
 */
package app.binding2;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.garberex.appcompat.widget.toolbar.COUIToolbar;
import com.ixlalor.community.common.ui.widget.TabPageLayout;

public abstract class BaseCirclePagerBinding extends androidx.databinding.ViewDataBinding {
  public final ViewPager2 pager;

  public final TabPageLayout tabLayout;

  public final COUIToolbar toolbar;

  protected BaseCirclePagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 pager, TabPageLayout tabLayout, COUIToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }
}
