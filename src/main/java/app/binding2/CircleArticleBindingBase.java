/*
 * Abstract holder for the article screen's views. The constructor receives each view already
 * located and stores it in a public final field, so code using the binding reaches views without
 * lookups. Subclasses supply the views and implement setArticleViewModel, which decides what
 * happens to the model kept in articleViewModel.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garberex.appcompat.widget.toolbar.COUIToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixlalor.community.circle.ui.viewmodel.CircleArticleViewModel;
import com.ixlalor.community.circle.ui.widget.CommentView;
import com.ixlalor.community.common.ui.widget.StateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class CircleArticleBindingBase extends ViewDataBinding {
  /**
   * articleRecyclerView view binding.
   */
  public final RecyclerView articleRecyclerView;
  /**
   * commentView view binding.
   */
  public final CommentView commentView;
  /**
   * fab view binding.
   */
  public final FloatingActionButton fab;
  /**
   * refreshLayout view binding.
   */
  public final SmartRefreshLayout refreshLayout;
  /**
   * state_layout view binding.
   */
  public final StateLayout stateLayout;
  /**
   * toolbar view binding.
   */
  public final COUIToolbar toolbar;
  /**
   * top_divider view binding.
   */
  public final View topDivider;
  /**
   * window_dim view binding.
   */
  public final View windowDim;

  /**
   * Null until a subclass implementation stores a model here, so readers must check it first.
   */
  protected @Nullable CircleArticleViewModel articleViewModel;

  protected CircleArticleBindingBase(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
      @NonNull RecyclerView articleRecyclerView, @NonNull CommentView commentView,
      @NonNull FloatingActionButton fab, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull StateLayout stateLayout, @NonNull COUIToolbar toolbar, @NonNull View topDivider,
      @NonNull View windowDim) {
    // localFieldCount sizes the parent's table of observable registrations; CircleArticleBinding
    // passes 0.
    super(bindingComponent, root, localFieldCount);
    // The fields are final, so each view reference is fixed for the life of the binding.
    this.articleRecyclerView = articleRecyclerView;
    this.commentView = commentView;
    this.fab = fab;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    this.toolbar = toolbar;
    this.topDivider = topDivider;
    this.windowDim = windowDim;
  }

  /**
   * Set the article view model that is used in this layout
   */
  public abstract void setArticleViewModel(@Nullable CircleArticleViewModel articleViewModel);

}
