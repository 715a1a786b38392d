/*
 * Declares the card layout's five views, fixed at construction, and three bindable variables: the
 * article, its list position and the callbacks object. Each variable is set through an abstract
 * setter, which the implementing class uses to mark the card for rebinding.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.explore.ExploreCallbacks;
import app.model.CircleArticle;

public abstract class CardItemBinding extends ViewDataBinding {

  @NonNull
  public final ImageView cardIconEnd;

  @NonNull
  public final FrameLayout cardFrame;

  @NonNull
  public final ImageView cardIconStart;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final ConstraintLayout cardLayout;

  @Bindable
  protected CircleArticle item;

  @Bindable
  protected Integer position;

  @Bindable
  protected ExploreCallbacks viewModel;

  protected CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cardLayout, ImageView cardImage, FrameLayout cardFrame,
      ImageView cardIconStart, ImageView cardIconEnd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardLayout = cardLayout;
    this.cardImage = cardImage;
    this.cardFrame = cardFrame;
    this.cardIconStart = cardIconStart;
    this.cardIconEnd = cardIconEnd;
  }

  /**
   * The implementation stores the value, sets its dirty bit and requests a rebind. A null article
   * hides every view on the next pass.
   */
  public abstract void setItem(@Nullable CircleArticle item);

  public abstract void setPosition(@Nullable Integer position);

  public abstract void setViewModel(@Nullable ExploreCallbacks viewModel);
}
