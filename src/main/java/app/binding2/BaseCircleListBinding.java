/*
 * Abstract binding that exposes a refresh layout and the list inside it. A subclass passes both
 * views to the constructor, and they are kept as public final fields for callers to configure.
 */
package app.binding2;

import android.view.View;

import com.ixlalor.community.common.ui.widget.OrbitRecyclerview;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class BaseCircleListBinding extends androidx.databinding.ViewDataBinding {
  public final com.ixlalor.community.common.ui.widget.OrbitRecyclerview list;

  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  protected BaseCircleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OrbitRecyclerview list, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.refreshLayout = refreshLayout;
  }
}
