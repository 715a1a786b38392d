/*
 * Binds an article item's text into a clickable-span view and, based on the presenter's current
 * comment, shows either that view or the name view. Dirty bits are 0x1 presenter, 0x2 item and 0x4
 * full rebind. A presenter change recomputes visibility, an item change resets the text, and
 * invalidateAll does both. The comment is read from the presenter only during a rebind, so a
 * change inside it alone does not update the views.
 */
package app.binding2;

import android.text.Editable;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixlalor.community.circle.BR;

public class CircleTextBindingImpl extends BaseCircleTextBinding  {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final android.util.SparseIntArray sViewsWithIds = null;
  // views
  private final android.widget.FrameLayout container;

  private long mDirtyFlags = -1L;

  public CircleTextBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private CircleTextBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (com.ixlalor.community.common.ui.widget.ClickableSpanTextView) bindings[1]
        );
    this.name.setTag(null);
    this.container = (android.widget.FrameLayout) bindings[0];
    this.container.setTag(null);
    this.content.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The full-rebind bit 0x4 is inside both masks 0x5 and 0x6, so the next pass sets visibility
      // and text.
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
      // Bit 0x1 makes the next pass re-read the presenter's current comment.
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
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // field app.video2.VideoPlayerCallback presenter
    app.video2.VideoPlayerCallback presenter = this.presenter;
    // field app.model.RichArticleItem item
    app.model.RichArticleItem item = this.item;
    // field app.model.RichArticleItem.text
    Editable itemText = null;
    // presenter.videoInfo
    app.model.CommentDto presenterVideoInfo = null;
    // field app.model.CommentDto.isNormal
    boolean videoInfoIsNormal = false;
    int nameVisibility = 0;
    int contentVisibility = 0;

    // 0x5 is the presenter bit plus the full bit. Example: setItem alone gives 0x2. Since 0x2 &
    // 0x5 is zero, visibility is untouched, while 0x2 & 0x6 is nonzero, so the text is reset.
    if ((dirtyFlags & 0x5L) != 0) {

        if (presenter != null) {
            // read presenter.videoInfo
            presenterVideoInfo = presenter.getCurrentComment();
        }
        // A null presenter or a null comment leaves videoInfoIsNormal false, which picks the
        // content view.
        if (presenterVideoInfo != null) {
            // read videoInfo.isNormal
            videoInfoIsNormal = presenterVideoInfo.isNormal();
        }
        if ((dirtyFlags & 0x5L) != 0) {
            if (videoInfoIsNormal) {
                dirtyFlags = dirtyFlags | 0x10L | 0x40L;
            } else {
                dirtyFlags = dirtyFlags | 0x8L | 0x20L;
            }
        }

        // the name shows for normal entries, the content otherwise
        contentVisibility = videoInfoIsNormal ? View.GONE : View.VISIBLE;
        nameVisibility = videoInfoIsNormal ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // With a null item, itemText stays null and the content text is set to null.
        if (item != null) {
            // read item.getText()
            itemText = item.getText();
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {

        // Both are written in the same pass, so exactly one of the two views is visible after any
        // presenter change or full rebind.
        this.name.setVisibility(nameVisibility);
        this.content.setVisibility(contentVisibility);
    }
    if ((dirtyFlags & 0x6L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, itemText);
    }
  }
}
