package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.community.profile.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callbacks.ClickHandler;
import app.profile.fragments.ProfileListActions;
import app.util.ExtensionsKt;
import variables.BR;

public class AboutFragmentBindingImpl extends AboutFragmentBindingBase implements ClickHandler.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views that have an id but no binding expression: mapBindings puts the scroll panel in slot 11
   * and the icon view in slot 12, while the other slots come from the bound views.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scroll_panel, 11);
    sViewsWithIds.put(R.id.icon, 12);
  }

  // views
  private final ConstraintLayout rootLayout;

  // listeners
  private final View.OnClickListener mCallback5;

  private final View.OnClickListener mCallback3;

  private final View.OnClickListener mCallback1;

  private final View.OnClickListener mCallback6;

  private final View.OnClickListener mCallback4;

  private final View.OnClickListener mCallback2;

  // dirty flag
  private long mDirtyFlags = -1L;

  public AboutFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Thirteen slots, 0 to 12; slot 0 holds the root ConstraintLayout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private AboutFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots go in the base constructor's parameter order, not slot order: title is slot 1, version
    // text slot 2, version label slot 3, and so on.
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[1],
        (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[7],
        (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[5],
        (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[4],
        (android.widget.TextView) bindings[10], (android.widget.CheckBox) bindings[9],
        (androidx.compose.ui.platform.ComposeView) bindings[12],
        (android.widget.ScrollView) bindings[11], (android.widget.TextView) bindings[2]);
    this.titleText.setTag(null);
    this.privacyText.setTag(null);
    this.licenseText.setTag(null);
    this.versionLabel.setTag(null);
    this.copyrightLabel.setTag(null);
    this.supportText.setTag(null);
    this.feedbackText.setTag(null);
    this.copyrightText.setTag(null);
    this.agreeCheckBox.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.versionText.setTag(null);
    setRootTag(root);
    // listeners
    mCallback5 = new ClickHandler(this, 5);
    mCallback3 = new ClickHandler(this, 3);
    mCallback1 = new ClickHandler(this, 1);
    mCallback6 = new ClickHandler(this, 6);
    mCallback4 = new ClickHandler(this, 4);
    mCallback2 = new ClickHandler(this, 2);
    // Starts with the full-refresh flag so the first executeBindings sets every text, visibility
    // and listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces any pending flags with 0x2, the one flag executeBindings acts on.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True while any flag is set, including the presenter flag that executeBindings clears without
    // doing work.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only the presenter variable is accepted; any other id leaves state unchanged and returns
    // false.
    boolean variableSet = true;
    if (BR.presenter == variableId) {
      setPresenter((ProfileListActions) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setPresenter(ProfileListActions Presenter) {
    this.mPresenter = Presenter;
    synchronized(this) {
      // Flag 0x1 marks the presenter change; executeBindings clears it without touching views,
      // since taps read the field directly.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.presenter);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // This layout observes no fields, so no change is ever reported.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared under the lock so a change that arrives during the pass is
      // kept for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
      if ((dirtyFlags & 0x2L) != 0) {
        dirtyFlags |= 0x8L | 0x20L;
      }
    }
    if ((dirtyFlags & 0x2L) != 0) {
      TextViewBindingAdapter.setText(this.titleText, app.util.ApplicationNameKt.getApplicationName(getRoot().getContext()));
      this.privacyText.setOnClickListener(mCallback4);
      this.privacyText.setVisibility(View.GONE);
      this.licenseText.setOnClickListener(mCallback5);
      this.licenseText.setVisibility(View.VISIBLE);
      this.versionLabel.setOnClickListener(mCallback1);
      this.copyrightLabel.setOnClickListener(mCallback3);
      this.copyrightLabel.setVisibility(View.GONE);
      this.supportText.setOnClickListener(mCallback6);
      this.supportText.setVisibility(View.VISIBLE);
      this.feedbackText.setOnClickListener(mCallback2);
      TextViewBindingAdapter.setText(this.copyrightText, this.copyrightText.getResources().getString(R.string.copyright_statement, Integer.valueOf(2022)));
      this.agreeCheckBox.setVisibility(View.GONE);
      // The app's version name, read from the root view's context, is formatted into a string
      // resource.
      TextViewBindingAdapter.setText(this.versionText, this.versionText.getResources().getString(R.string.application_version_name, ExtensionsKt.versionName(getRoot().getContext())));
    }
  }
  // Listener Stub Implementations
  @Override
  public final void handleClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    // presenter
    ProfileListActions presenter = mPresenter;
    // presenter != null
    boolean presenterJavaLangObjectNull = false;

    // The presenter is copied to a local first, so the null check and the call use the same
    // reference even if setPresenter runs in between; with no presenter a tap does nothing.
    switch(sourceId) {
      // Example: a tap on the version label goes through callback 1 to onRefresh; a tap on the
      // license text goes through 5 to showLoading.
      case 1: {
        // presenter != null
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {

          presenter.onRefresh();
        }
        break;
      }
      case 2: {
        // presenter != null
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {

          presenter.showEmpty();
        }
        break;
      }
      case 3: {
        // presenter != null
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {

          presenter.showError();
        }
        break;
      }
      case 4: {
        // presenter != null
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {

          presenter.onRetry();
        }
        break;
      }
      case 5: {
        // presenter != null
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {

          presenter.showLoading();
        }
        break;
      }
      case 6: {
        // presenter != null
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {

          presenter.hideLoading();
        }
        break;
      }
    }
  }
  // dirty flag values
  /* flag mapping
  flag 0 (0x1L): presenter
  flag 1 (0x2L): null
  flag mapping end*/
}
