/*
 * Holds the avatar, info and name views of an article row, together with the article, callback and
 * position variables. Their setters are abstract, so a subclass decides how each assignment
 * reaches the views.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.explore.ExploreCallbacks;
import app.model.CircleArticle;
import com.ixlalor.community.common.ui.widget.AvatarLayout;

public abstract class AvatarItemBaseBinding extends ViewDataBinding {
  public final AvatarLayout avatarLayout;

  public final TextView infoView;

  public final TextView nameView;

  protected CircleArticle mItem;

  protected ExploreCallbacks mListener;

  protected Integer mPosition;

  protected AvatarItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AvatarLayout avatarLayout, TextView nameView, TextView infoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarLayout = avatarLayout;
    this.nameView = nameView;
    this.infoView = infoView;
  }

  /**
   * AvatarItemBinding stores the value in mItem and schedules a rebind, so the views change only
   * on the next binding pass.
   */
  public abstract void setItem(CircleArticle item);

  public abstract void setListener(ExploreCallbacks listener);

  public abstract void setPosition(Integer position);
}
