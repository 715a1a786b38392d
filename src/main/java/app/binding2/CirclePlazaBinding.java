/*
 * Abstract binding for a circle's plaza screen: an app bar holding an included header binding, a
 * state layout, a tab layout with a pager, and a floating button. It holds four variables, the
 * circle, tab item, inset and view model. Their setters are left abstract, and only the circle has
 * a getter here.
 */
package app.binding2;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.garberex.appcompat.widget.tablayout.COUITabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixlalor.community.common.ui.widget.StateLayout;

public abstract class CirclePlazaBinding extends androidx.databinding.ViewDataBinding {
  public final com.google.android.material.appbar.AppBarLayout appBar;

  public final com.google.android.material.floatingactionbutton.FloatingActionButton fab;

  /**
   * A nested binding for the included header layout rather than a plain view; the constructor
   * receives it as header.
   */
  public final CircleHeaderBaseBinding headerLayout;

  public final com.ixlalor.community.common.ui.widget.StateLayout stateLayout;

  public final com.garberex.appcompat.widget.tablayout.COUITabLayout tabLayout;

  public final androidx.viewpager2.widget.ViewPager2 pager;

  /**
   * getCircle returns this field as is, so it is null until something assigns it.
   */
  protected app.model.CircleInfo mCircle;

  protected navigation.PlazaNavigator.ImageOptions mTabItem;

  /**
   * A Rect passed in through setInset; none of the shown code reads it.
   */
  protected android.graphics.Rect mInset;

  protected com.ixlalor.community.circle.ui.viewmodel.CirclePlazaViewModel mViewModel;

  protected CirclePlazaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, FloatingActionButton fab, CircleHeaderBaseBinding header,
      StateLayout stateLayout, COUITabLayout tabLayout, ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.fab = fab;
    this.headerLayout = header;
    this.stateLayout = stateLayout;
    this.tabLayout = tabLayout;
    this.pager = pager;
  }

  public abstract void setCircle(app.model.CircleInfo Circle);

  public app.model.CircleInfo getCircle() {
    return mCircle;
  }

  public abstract void setTabItem(navigation.PlazaNavigator.ImageOptions TabItem);

  public abstract void setInset(android.graphics.Rect Inset);

  public abstract void setViewModel(com.ixlalor.community.circle.ui.viewmodel.CirclePlazaViewModel ViewModel);
}
