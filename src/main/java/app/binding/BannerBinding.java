/*
 * Holds the banner layout's pager, page indicator and frame, plus two bindable variables for a
 * subclass to fill. The constructor only forwards the binding component, root and local-field
 * count to ViewDataBinding and keeps the views it is handed.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.explore.ExploreCallbacks;
import app.home.model.BannerData;

import com.garberex.appcompat.widget.COUIPageIndicator;
import com.ixlalor.community.common.ui.widget.ExploreBannerFrameLayout;

public abstract class BannerBinding extends ViewDataBinding {

  @NonNull
  public final COUIPageIndicator bannerIndicator;

  @NonNull
  public final ExploreBannerFrameLayout bannerLayout;

  @NonNull
  public final ViewPager2 bannerPager;

  /**
   * The subclass passes this, together with viewModel, to the banner adapter on each rebind.
   */
  @Bindable
  protected BannerData indicatorModel;

  @Bindable
  protected ExploreCallbacks viewModel;

  protected BannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      COUIPageIndicator bannerIndicator, ExploreBannerFrameLayout bannerLayout,
      ViewPager2 bannerPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerIndicator = bannerIndicator;
    this.bannerLayout = bannerLayout;
    this.bannerPager = bannerPager;
  }
}
