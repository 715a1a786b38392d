/*
 * Declares a binding for a refreshable list: a refresh layout and a recycler view, both non-null
 * and fixed at construction, with no variables.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.community.circle.ui.widget.HomeRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshListBinding extends ViewDataBinding {

  @NonNull
  public final HomeRecyclerView list;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The list comes before the refresh layout here, the reverse of their slot numbers in the
   * implementation.
   */
  protected RefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HomeRecyclerView list, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.refreshLayout = refreshLayout;
  }

}
