/*
 * Abstract data-binding holder for a notifications header. It stores its views as public final
 * fields: four clickable ConstraintLayout groups (like, followed, normal, all), each with an
 * avatar, a title and a count TextView, plus spacing anchors, a divider, a GridLayout and the
 * header layout itself. The protected counts and viewModel fields are filled by
 * NotificationsBinding's setters. That class reads counts to fill the count views and reads
 * viewModel when a group is clicked.
 */
package social.binding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;

import chat.MessageHeaderData;

import com.ixlalor.community.social.viewmodel.SocialViewModel;

public abstract class NotificationsBaseBinding extends ViewDataBinding {
  public final Space anchorLikes;

  public final Space anchorNewFollowers;

  public final Space anchorNormal;

  public final Space anchorNotification;

  public final View divider;

  /**
   * GridLayout placed in the layout, stored here only as a reference.
   */
  public final GridLayout entrance;

  public final ConstraintLayout headerLayout;

  /**
   * The ConstraintLayout fields below are the ones NotificationsBinding makes clickable. Each one
   * pairs with the count TextView that shows its badge.
   */
  public final ConstraintLayout likeLayout;

  public final AppCompatImageView likesAvatar;

  public final TextView likesTitle;

  public final TextView likesCount;

  public final TextView messageTitle;

  public final ConstraintLayout followedLayout;

  public final AppCompatImageView newFollowersAvatar;

  public final TextView newFollowersTitle;

  public final TextView newFollowersCount;

  public final ConstraintLayout normalLayout;

  public final AppCompatImageView normalAvatar;

  public final TextView normalTitle;

  public final TextView normalCount;

  public final ConstraintLayout allLayout;

  public final AppCompatImageView notificationAvatar;

  public final TextView notificationTitle;

  public final TextView notificationCount;

  /**
   * MessageHeaderData whose four ObservableInt badges supply the text and visibility of the four
   * count views.
   */
  protected MessageHeaderData counts;

  /**
   * View model that receives the click actions from the four groups.
   */
  protected SocialViewModel viewModel;

  /**
   * Arguments are stored in their given order. Each value comes from a fixed index of the view
   * array mapped by the subclass, so reordering parameters must be matched in the subclass's super
   * call.
   */
  protected NotificationsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Space anchorLikes, Space anchorNewFollowers, Space anchorNormal, Space anchorNotification,
      View divider, GridLayout entrance, ConstraintLayout headerLayout, ConstraintLayout likeLayout,
      AppCompatImageView likesAvatar, TextView likesTitle, TextView likesCount, TextView messageTitle,
      ConstraintLayout followedLayout, AppCompatImageView newFollowersAvatar,
      TextView newFollowersTitle, TextView newFollowersCount, ConstraintLayout normalLayout,
      AppCompatImageView normalAvatar, TextView normalTitle, TextView normalCount,
      ConstraintLayout allLayout, AppCompatImageView notificationAvatar,
      TextView notificationTitle, TextView notificationCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchorLikes = anchorLikes;
    this.anchorNewFollowers = anchorNewFollowers;
    this.anchorNormal = anchorNormal;
    this.anchorNotification = anchorNotification;
    this.divider = divider;
    this.entrance = entrance;
    this.headerLayout = headerLayout;
    this.likeLayout = likeLayout;
    this.likesAvatar = likesAvatar;
    this.likesTitle = likesTitle;
    this.likesCount = likesCount;
    this.messageTitle = messageTitle;
    this.followedLayout = followedLayout;
    this.newFollowersAvatar = newFollowersAvatar;
    this.newFollowersTitle = newFollowersTitle;
    this.newFollowersCount = newFollowersCount;
    this.normalLayout = normalLayout;
    this.normalAvatar = normalAvatar;
    this.normalTitle = normalTitle;
    this.normalCount = normalCount;
    this.allLayout = allLayout;
    this.notificationAvatar = notificationAvatar;
    this.notificationTitle = notificationTitle;
    this.notificationCount = notificationCount;
  }
}
