/*
 * Holds references to a list screen's views: the refresh layout, the content and empty containers,
 * the recycler view and the toolbar. It declares no variables, so it carries views only.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.garberex.appcompat.widget.toolbar.COUIToolbar;
import com.ixlalor.community.common.ui.widget.OrbitRecyclerview;
import com.ixlalor.community.common.ui.widget.refresh.BounceLayout;

/**
 * 列表布局视图绑定
 */
public abstract class RecyclerBindingBase extends ViewDataBinding {
  public final FrameLayout contentContainer;

  public final FrameLayout emptyContainer;

  public final BounceLayout refreshLayout;

  public final OrbitRecyclerview recyclerView;

  public final COUIToolbar toolbar;

  /**
   * Subclasses must pass views in this order: refresh layout, content container, recycler view,
   * empty container, toolbar. It differs from the field order.
   */
  protected RecyclerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      BounceLayout refreshLayout, FrameLayout contentContainer, OrbitRecyclerview recyclerView,
      FrameLayout emptyContainer, COUIToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainer = contentContainer;
    this.emptyContainer = emptyContainer;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }
}
