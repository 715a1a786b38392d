/*
 * Abstract binding for the home screen: a HomeRecyclerView inside a SmartRefreshLayout. Both views
 * come from a subclass constructor and are exposed as public final fields.
 */
package app.binding2;

import android.view.View;

import com.ixlalor.community.circle.ui.widget.HomeRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class CircleHomeBinding extends androidx.databinding.ViewDataBinding {
  public final com.ixlalor.community.circle.ui.widget.HomeRecyclerView list;

  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  protected CircleHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HomeRecyclerView list, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.refreshLayout = refreshLayout;
  }
}
