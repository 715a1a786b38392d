/*
 * Holds the binding for a video article item: a non-null player view fixed at construction, plus
 * three bindable variables (the player callback, the article item and a lifecycle owner) that a
 * subclass assigns and binds.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.model.RichArticleItem;
import app.video2.VideoPlayerCallback;

import com.ixlalor.community.common.ui.view.VideoPlayerView;

public abstract class ArticleItemVideoNormalBinding extends ViewDataBinding {

  /**
   * These variables are protected and have no setters here, so only a subclass can assign them.
   */
  @Bindable
  protected VideoPlayerCallback playerModel;

  @Bindable
  protected RichArticleItem commentItem;

  @Bindable
  protected LifecycleOwner lifecycleOwner;

  @NonNull
  public final VideoPlayerView videoPlayer;

  protected ArticleItemVideoNormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VideoPlayerView videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoPlayer = videoPlayer;
  }
}
