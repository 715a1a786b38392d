/*
 * Holds a list row's three images, its title and subtitle text, and the binding of an included
 * profile card used as the footer, along with two bindable variables. Its item variable bundles a
 * user, an article report and a list of strings in one kotlin Triple.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.explore.ExploreCallbacks;
import app.model.ArticleReport;
import app.model.UserInfo;

import java.util.List;

import kotlin.Triple;

public abstract class ListItemBinding extends ViewDataBinding {

  /**
   * This is a nested binding rather than a view, so the footer's own views are reached through it.
   */
  @NonNull
  public final ProfileCardBinding footer;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected Triple<UserInfo, ArticleReport, List<String>> mItem;

  @Bindable
  protected ExploreCallbacks mViewModel;

  protected ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageOne, ImageView imageTwo, ImageView imageThree, TextView titleText,
      TextView subtitleText, ProfileCardBinding footer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footer = footer;
  }
}
