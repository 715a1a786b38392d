/*
 * Declares the binding for the comments headline layout: four non-null views (sort button,
 * divider, count text, sort label) and a bindable comment view model whose setter a subclass
 * implements. The static inflate methods build it from R.layout.layout_comments_headline through
 * ViewDataBinding.inflateInternal. The shorter overload passes DataBindingUtil's default
 * component.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.community.circle.R;
import com.ixlalor.community.circle.ui.viewmodel.ArticleCommentViewModel;

public abstract class CommentHeadlineBinding extends ViewDataBinding {

  @Bindable
  protected ArticleCommentViewModel viewModel;

  @NonNull
  public final ImageButton buttonSort;

  @NonNull
  public final View commentsDivider;

  @NonNull
  public final TextView commentCountText;

  @NonNull
  public final TextView textSort;

  protected CommentHeadlineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton buttonSort, View commentsDivider, TextView commentCountText, TextView textSort) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSort = buttonSort;
    this.commentsDivider = commentsDivider;
    this.commentCountText = commentCountText;
    this.textSort = textSort;
  }

  public abstract void setViewModel(@Nullable ArticleCommentViewModel viewModel);

  @NonNull
  public static CommentHeadlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload takes an explicit binding component. attachToRoot decides whether the inflated
   * root is added to the given parent or only uses it for layout parameters.
   */
  @Deprecated
  @NonNull
  public static CommentHeadlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is typed by this method's return type, so the layout resource must be one whose
    // binding is this class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_comments_headline, root, attachToRoot, component);
  }
}
