/*
 * Holds typed references to the views of the article moment layout and to the five variables bound
 * into it, while a subclass decides when and how those values reach the views. Callers inflate
 * through the static methods, then supply a listener, click handler, lifecycle owner, article and
 * view model through the abstract bind methods. The view fields are final and fixed in the
 * constructor, so one binding keeps the same view instances for its whole life.
 */
package com.ixlalor.community.circle;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.model.CircleArticle;
import app.model.UserIdCallback;
import com.ixlalor.community.circle.ui.viewmodel.CircleArticleViewModel;
import com.ixlalor.community.common.ui.view.VideoPlayerView;
import com.ixlalor.community.common.ui.widget.AvatarLayout;
import com.ixlalor.community.common.ui.widget.ClickableSpanTextView;
import com.ixlalor.community.common.ui.widget.SquareNineView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import post.PostMediaListener;

public abstract class ArticleMomentBinding extends ViewDataBinding {
  public final TextView pubDate;

  public final ImageView image;

  public final ClickableSpanTextView content;

  /**
   * The subclass binds no data to this view or to youtubePlayer; they are exposed only so callers
   * can reach them directly.
   */
  public final LinearLayout container;

  public final SquareNineView imageGrid;

  public final TextView editText;

  public final TextView statusText;

  public final AvatarLayout avatarLayout;

  public final TextView title;

  public final VideoPlayerView videoPlayer;

  public final YouTubePlayerView youtubePlayer;

  /**
   * These protected fields hold the last value passed to each bind method, and the subclass reads
   * them when it refreshes the views.
   */
  protected PostMediaListener listener;

  protected UserIdCallback clickHandler;

  protected LifecycleOwner lifecycleOwner;

  protected CircleArticle article;

  protected CircleArticleViewModel viewModel;

  /**
   * The view arguments arrive in the order the subclass resolves them from the inflated tree.
   */
  protected ArticleMomentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView pubDate, ImageView image, ClickableSpanTextView content,
      LinearLayout container, SquareNineView imageGrid,
      TextView editText, TextView statusText, AvatarLayout avatarLayout,
      TextView title, VideoPlayerView videoPlayer,
      YouTubePlayerView youtubePlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pubDate = pubDate;
    this.image = image;
    this.content = content;
    this.container = container;
    this.imageGrid = imageGrid;
    this.editText = editText;
    this.statusText = statusText;
    this.avatarLayout = avatarLayout;
    this.title = title;
    this.videoPlayer = videoPlayer;
    this.youtubePlayer = youtubePlayer;
  }

  public abstract void bindListener(PostMediaListener listener);

  public abstract void bindClickHandler(UserIdCallback clickHandler);

  public abstract void bindLifecycleOwner(LifecycleOwner lifecycleOwner);

  public abstract void bindArticle(CircleArticle article);

  /**
   * Uses the default binding component; passing attachToRoot true adds the inflated layout to
   * root, as LayoutInflater does.
   */
  public static ArticleMomentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ArticleMomentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ArticleMomentBinding>inflateInternal(inflater, R.layout.article_moment_layout, root, attachToRoot, component);
  }

  public abstract void bindViewModel(CircleArticleViewModel viewModel);
}
