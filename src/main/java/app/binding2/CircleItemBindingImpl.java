/*
 * Binds a circle's cover, name and introduction into a list row and reports taps on the row to an
 * ActionListener, passing the circle and its position. Unlike the other bindings here, it observes
 * its data. setCircle registers the circle as local field 0, and an all-properties change
 * notification marks it dirty again. Dirty bits are 0x1 circle, 0x2 presenter, 0x4 position and
 * 0x8 full rebind.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixlalor.community.circle.BR;

public class CircleItemBindingImpl extends BaseCircleItemBinding implements click.ClickDispatcher.ClickCallback {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final android.util.SparseIntArray sViewsWithIds = null;

  /**
   * Root ConstraintLayout at binding index 0; it is the view that receives taps.
   */
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  private final android.view.View.OnClickListener callback3;

  private long mDirtyFlags = -1L;

  public CircleItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Four views: root at 0, cover at 1, subtitle at 2 and title at 3, matching the constructor's
    // casts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private CircleItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the count of observable fields, matching the single slot used for the circle.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.cover.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.title.setTag(null);
    this.subtitle.setTag(null);
    setRootTag(root);
    // listeners
    callback3 = new click.ClickDispatcher(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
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
      setPresenter((app.video2.ActionListener) variable);
    }
    else if (BR.position == variableId) {
      setPosition((Integer) variable);
    }
    else if (BR.bean == variableId) {
      setCircle((app.model.CircleInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setPresenter(app.video2.ActionListener Presenter) {
    this.presenter = Presenter;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.presenter);
    super.requestRebind();
  }
  public void setPosition(Integer Position) {
    this.position = Position;
    synchronized(this) {
      // Bit 0x4 is not tested in executeBindings, so setting the position changes no view; it
      // matters only at tap time.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.position);
    super.requestRebind();
  }
  public void setCircle(app.model.CircleInfo Circle) {
    // Registers the new circle in slot 0 so that its change notifications reach onFieldChange.
    updateRegistration(0, Circle);
    this.circle = Circle;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeCircle((app.model.CircleInfo) object, fieldId);
    }
    return false;
  }
  private boolean onChangeCircle(app.model.CircleInfo Circle, int fieldId) {
    // Only a BR._all notification marks the circle dirty; a change to one named property returns
    // false and causes no rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // presenter
    app.video2.ActionListener presenter = this.presenter;
    // position
    Integer position = this.position;
    // presenter != null
    boolean presenterJavaLangObjectNull = false;
    // circle
    app.model.CircleInfo circle = this.circle;



    presenterJavaLangObjectNull = (presenter) != (null);
    // Without a listener the tap is ignored; circle and position may be null and are passed as
    // read.
    if (presenterJavaLangObjectNull) {



      presenter.onItemSelected(circle, position);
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
    // field app.model.CircleInfo circle
    app.model.CircleInfo circle = this.circle;
    // field app.model.CircleInfo.name
    java.lang.String circleName = null;
    // field app.model.CircleInfo.coverUri
    java.lang.String circleCoverUri = null;
    // field app.model.CircleInfo.introduction
    java.lang.String circleIntroduction = null;

    // 0x9 is the circle bit plus the full bit. Example: setCircle gives 0x1. Since 0x1 & 0x9 is
    // nonzero the texts and cover refresh, while 0x1 & 0x8 is zero, so the listener is not
    // reapplied.
    if ((dirtyFlags & 0x9L) != 0) {



        // With a null circle all three strings stay null, so fromUrl gets null and both texts are
        // set to null.
        if (circle != null) {
            // read app.model.CircleInfo.coverUri
            circleCoverUri = circle.getCoverUri();
            // read app.model.CircleInfo.name
            circleName = circle.getName();
            // read app.model.CircleInfo.introduction
            circleIntroduction = circle.getIntroduction();
        }


        // read app.model.AttachmentInfo.fromUrl(circleCoverUri)
        attachment = app.model.AttachmentInfo.fromUrl(circleCoverUri);
    }
    if ((dirtyFlags & 0x9L) != 0) {

        app.post.attachment.BindingAdapters.loadMedia(this.cover, attachment, null, null, null);
        // The title shows the introduction and the subtitle shows the name.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, circleIntroduction);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, circleName);
    }
    if ((dirtyFlags & 0x8L) != 0) {

        // Applied only on a full rebind; the same listener reads the current fields on each tap.
        this.rootLayout.setOnClickListener(callback3);
    }
  }
}
