/*
 * Binds an article item to one image view. Setting the item, or invalidating everything, loads the
 * item's attachment into the image, and a full rebind also installs the click listener. Dirty bits
 * are 0x1 presenter, 0x2 item and 0x4 full rebind. Each setter ORs in its bit and requests a
 * rebind, and executeBindings takes and clears the bits under the lock before touching views.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixlalor.community.circle.BR;

public class CircleImageBindingImpl extends BaseCircleImageBinding implements click.ClickDispatcher.ClickCallback {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final android.util.SparseIntArray sViewsWithIds = null;

  /**
   * A ClickDispatcher built with this object as its callback; it is created once and attached only
   * on a full rebind.
   */
  private final android.view.View.OnClickListener callback6;

  private long mDirtyFlags = -1L;

  public CircleImageBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private CircleImageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[0]
        );
    this.image.setTag(null);
    setRootTag(root);
    // listeners
    callback6 = new click.ClickDispatcher(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces any pending bits with the full-rebind bit 0x4, which falls inside both masks
      // tested in executeBindings.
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
    boolean variableSet = true;
    // The layout's handler and bean ids map to the presenter and the item; any other id returns
    // false.
    if (BR.handler == variableId) {
      setPresenter((app.video2.VideoPlayerCallback) variable);
    }
    else if (BR.bean == variableId) {
      setItem((app.model.RichArticleItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setPresenter(app.video2.VideoPlayerCallback Presenter) {
    this.presenter = Presenter;
    synchronized(this) {
      // No view depends on bit 0x1; the presenter is read only when the image is clicked.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.presenter);
    super.requestRebind();
  }
  public void setItem(app.model.RichArticleItem Item) {
    this.item = Item;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // presenter
    app.video2.VideoPlayerCallback presenter = this.presenter;
    // item
    app.model.RichArticleItem item = this.item;
    // presenter != null
    boolean presenterJavaLangObjectNull = false;



    presenterJavaLangObjectNull = (presenter) != (null);
    // With no presenter the click is dropped. The item may still be null and is passed through as
    // is.
    if (presenterJavaLangObjectNull) {



      presenter.onImageClick(callbackArg_0, item);
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // field app.model.AttachmentInfo attachment
    app.model.AttachmentInfo attachment = null;
    // field app.model.RichArticleItem item
    app.model.RichArticleItem item = this.item;

    // 0x6 is the item bit plus the full bit. Example: after setItem alone the flags are 0x2. Since
    // 0x2 & 0x6 is nonzero the media reloads, while 0x2 & 0x4 is zero, so the listener is left
    // alone.
    if ((dirtyFlags & 0x6L) != 0) {
        if (item != null) {
            // read app.model.RichArticleItem.attachment
            attachment = item.getAttachment();
        }
    }
    if ((dirtyFlags & 0x4L) != 0) {

        this.image.setOnClickListener(callback6);
    }
    if ((dirtyFlags & 0x6L) != 0) {

        // With a null item, attachment stays null and is still handed to loadMedia.
        app.post.attachment.BindingAdapters.loadMedia(this.image, attachment, null, null, null);
    }
  }
}
