/*
 * Declares a card layout with a root ConstraintLayout, two icon images and three bindable
 * variables: the article, its position and the callbacks object. The views are fixed at
 * construction, and the variables change only through the abstract setters a subclass must
 * implement.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.explore.ExploreCallbacks;
import app.model.CircleArticle;

public abstract class ItemCardBinding extends ViewDataBinding {

  @NonNull
  public final ImageView itemIconEnd;

  @NonNull
  public final ImageView itemIconStart;

  @NonNull
  public final ConstraintLayout itemLayout;

  /**
   * May be null, since the setters accept null; how a null article is shown is left to the
   * subclass.
   */
  @Bindable
  protected CircleArticle mItem;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected ExploreCallbacks mViewModel;

  protected ItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemLayout, ImageView itemIconStart, ImageView itemIconEnd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
    this.itemIconStart = itemIconStart;
    this.itemIconEnd = itemIconEnd;
  }

  public abstract void setItem(@Nullable CircleArticle item);

  public abstract void setPosition(@Nullable Integer position);

  public abstract void setViewModel(@Nullable ExploreCallbacks viewModel);
}
