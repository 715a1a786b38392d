/*
 * Declares the views and bound variables for a comment row layout that shows a comment's text, an
 * image, the author's avatar and name, like and share buttons and counters. The fourteen view
 * references are fixed when the object is built. The six protected variables are written by
 * ArticleDetailBindingImpl's setters, and its executeBindings reads them to fill those views.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import app.circle.adapter.CommentItem;
import app.comment.CommentSet;
import app.model.AttachmentListener;
import com.ixlalor.community.circle.ui.viewmodel.ArticleCommentViewModel;
import com.ixlalor.community.circle.ui.viewmodel.CircleArticleViewModel;
import com.ixlalor.community.common.ui.widget.AvatarLayout;
import com.ixlalor.community.common.ui.widget.ClickableSpanTextView;

public abstract class ArticleDetailBinding extends ViewDataBinding {
 @NonNull
 public final Barrier commentBarrier;
 @NonNull
 public final ImageButton likeButton;
 @NonNull
 public final ClickableSpanTextView contentText;
 @NonNull
 public final ImageView avatarImage;
 @NonNull
 public final TextView nicknameView;
 @NonNull
 public final Group replyGroup;
 @NonNull
 public final ImageView moreIcon;
 @NonNull
 public final TextView publishTime;
 @NonNull
 public final TextView replyCount;
 @NonNull
 public final ImageButton shareButton;
 @NonNull
 public final TextView likeCount;
 @NonNull
 public final AvatarLayout avatarLayout;
 @NonNull
 public final TextView locationView;
 @NonNull
 public final TextView followView;

 /**
  * Each of these except itemId has a setter that also sets a dirty bit and requests a rebind, so a
  * new value reaches the views on the next binding pass.
  */
 protected CommentSet commentItem;
 protected ArticleCommentViewModel commentViewModel;
 protected AttachmentListener articleInfo;
 protected CommentItem.Item articleHandler;
 /**
  * setItemId only stores this value; it sets no dirty bit, so changing it alone leaves the views
  * as they are.
  */
 protected long itemId;

 protected CircleArticleViewModel articleViewModel;

  protected ArticleDetailBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, Barrier commentBarrier, ImageButton likeButton,
      ClickableSpanTextView contentText, ImageView avatarImage, TextView nicknameView,
      Group replyGroup, ImageView moreIcon, TextView publishTime, TextView replyCount,
      ImageButton shareButton, TextView likeCount, AvatarLayout avatarLayout,
      TextView locationView, TextView followView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentBarrier = commentBarrier;
    this.likeButton = likeButton;
    this.contentText = contentText;
    this.avatarImage = avatarImage;
    this.nicknameView = nicknameView;
    this.replyGroup = replyGroup;
    this.moreIcon = moreIcon;
    this.publishTime = publishTime;
    this.replyCount = replyCount;
    this.shareButton = shareButton;
    this.likeCount = likeCount;
    this.avatarLayout = avatarLayout;
    this.locationView = locationView;
    this.followView = followView;
  }
}
