/*
 * Binds a single image view to a rich article item's attachment and forwards clicks on it to a
 * VideoPlayerCallback. setCallback and setCommentItem store into the inherited presenter and
 * viewState fields, set a dirty bit and request a rebind. executeBindings loads the attachment
 * media when the item bit or the full-rebind bit is set, and attaches the click listener only on a
 * full rebind. The callback is read at click time, not during binding.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.RichArticleItem;
import app.video2.VideoPlayerCallback;
import callback.ClickDispatcher;
import com.ixlalor.community.circle.BR;

public class ImageActionBinding extends ImageViewBinding implements ClickDispatcher.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds = null;
  private final android.view.View.OnClickListener clickListener;
  // dirty flags: 0x1 presenter, 0x2 viewState, 0x4 full rebind
  private long mDirtyFlags = -1L;
  public ImageActionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // One slot: the root itself is the image view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ImageActionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView) bindings[0]
      );
    this.imageView.setTag(null);
    setRootTag(root);
    // onClick ignores the id, so every click follows the same path.
    clickListener = new ClickDispatcher(this, 1);
    invalidateAll();
  }

  @Override
  public final void onClick(int viewId, View view) {
    app.video2.VideoPlayerCallback presenter = this.presenter;
    app.model.RichArticleItem viewState = this.viewState;

    boolean viewStateJavaLangObjectNull = false;

    // The check is on presenter only; viewState may be null and is passed on as it is.
    viewStateJavaLangObjectNull = (presenter) != (null);
    if (viewStateJavaLangObjectNull) {
      presenter.onImageClick(view, viewState);
    }
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // BR.handler selects setCallback and BR.bean selects setCommentItem; any other id returns
    // false.
    if (BR.handler == variableId) {
      setCallback((VideoPlayerCallback) variable);
    } else {
      if (BR.bean != variableId) {
        return false;
      }
      setCommentItem((RichArticleItem) variable);
    }
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }


  /**
   * Bit 0x1 alone changes no view, since executeBindings tests only 0x6 and 0x4; the notification
   * uses BR.callback.
   */
  public void setCallback(VideoPlayerCallback Presenter) {
    this.presenter = Presenter;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.callback);
    super.requestRebind();
  }
  /**
   * Bit 0x2 triggers a media reload; the notification uses BR.item.
   */
  public void setCommentItem(RichArticleItem ViewState) {
    this.viewState = ViewState;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    app.model.RichArticleItem viewState = this.viewState;
    boolean viewStateJavaLangObjectNull = false;
    app.model.AttachmentInfo viewStateAttachment = null;

    // 0x6 is viewState (0x2) or full rebind (0x4); a null item leaves the attachment null.
    if ((dirtyFlags & 0x6L) != 0) {
      viewStateJavaLangObjectNull = (viewState) != (null);
      if (viewStateJavaLangObjectNull) {
        viewStateAttachment = viewState.getAttachment();
      }
    }
    if ((dirtyFlags & 0x4L) != 0) {
      this.imageView.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // loadMedia receives a null attachment when no item is set, and nulls for its last three
      // arguments.
      app.post.attachment.BindingAdapters.loadMedia(this.imageView, viewStateAttachment, (java.lang.String) null, null, null);
    }
  }
}
