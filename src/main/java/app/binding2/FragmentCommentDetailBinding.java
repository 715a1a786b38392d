/*
 * Declares the views of a comment detail screen: a comment RecyclerView, a comment view, a refresh
 * layout, a state layout, a toolbar and a plain View used for dimming. It also holds a view model
 * variable that subclasses store through setViewModel.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garberex.appcompat.widget.toolbar.COUIToolbar;
import com.ixlalor.community.circle.ui.viewmodel.CommentDetailViewModel;
import com.ixlalor.community.circle.ui.widget.CommentView;
import com.ixlalor.community.common.ui.widget.StateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentCommentDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView commentList;
  @NonNull
  public final CommentView commentView;
  @NonNull
  public final SmartRefreshLayout refreshLayout;
  @NonNull
  public final StateLayout stateLayout;
  @NonNull
  public final COUIToolbar toolbar;
  /**
   * Typed as a plain View, so only base View operations such as visibility or alpha are available
   * without a cast.
   */
  @NonNull
  public final View windowDim;
  protected CommentDetailViewModel viewModel;

  /**
   * The views are stored as given; the order of the view parameters is fixed by the subclass
   * constructor's casts.
   */
  protected FragmentCommentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView commentList, CommentView commentView, SmartRefreshLayout refreshLayout,
      StateLayout stateLayout, COUIToolbar toolbar, View windowDim) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentList = commentList;
    this.commentView = commentView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    this.toolbar = toolbar;
    this.windowDim = windowDim;
  }

  /**
   * Whether setting the view model triggers a rebind is left to the implementing class.
   */
  public abstract void setViewModel(@Nullable CommentDetailViewModel viewModel);
}
