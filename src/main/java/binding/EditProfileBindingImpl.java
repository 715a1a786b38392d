/*
 * Binds the profile editing screen to its view model and presenter. executeBindings reads the view
 * model's userProfile LiveData, observes it in local field 0, and shows the nickname, signature
 * and large avatar. When that LiveData changes, onFieldChange marks the binding dirty. The avatar,
 * name row and bio row get click listeners once per full refresh, and each tap goes through
 * handleClick to the presenter. The flags are 0x1 for a LiveData change, 0x2 presenter, 0x4 view
 * model and 0x8 full refresh.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ixlalor.community.profile.R;
import com.ixlalor.community.profile.ui.viewmodels.EditProfileViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callbacks.ClickHandler;
import app.post.attachment.BindingAdapters;
import app.model.UserInfo;
import app.profile.fragments.EditProfileClickListener;
import variables.BR;

public class EditProfileBindingImpl extends EditProfileBindingBase implements ClickHandler.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The name label, tips text and bio label are found by id into slots 6, 7 and 8; the other slots
   * come from the bound views.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.name_label, 6);
    sViewsWithIds.put(R.id.tv_tips, 7);
    sViewsWithIds.put(R.id.bio_label, 8);
  }

  // views
  private final ConstraintLayout rootLayout;

  // listeners
  private final View.OnClickListener mCallback3;

  private final View.OnClickListener mCallback1;

  private final View.OnClickListener mCallback2;

  // dirty flag
  private long mDirtyFlags = -1L;

  public EditProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Nine slots, 0 to 8, with the root ConstraintLayout in slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private EditProfileBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves the single slot used to observe userProfile.
    super(bindingComponent, root, 1,
        (android.widget.LinearLayout) bindings[4],
        (android.widget.TextView) bindings[8],
        (android.widget.TextView) bindings[5],
        (android.widget.LinearLayout) bindings[2],
        (android.widget.TextView) bindings[6],
        (android.widget.TextView) bindings[3],
        (android.widget.TextView) bindings[7],
        (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[1]);
    this.bioLayout.setTag(null);
    this.bioValue.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.nameLayout.setTag(null);
    this.nameValue.setTag(null);
    this.avatarView.setTag(null);
    setRootTag(root);
    // listeners
    mCallback3 = new ClickHandler(this, 3);
    mCallback1 = new ClickHandler(this, 1);
    mCallback2 = new ClickHandler(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x8 falls inside both masks in executeBindings, so a full refresh sets listeners as well
      // as content.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.presenter == variableId) {
      setPresenter((EditProfileClickListener) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((EditProfileViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setPresenter(EditProfileClickListener Presenter) {
    this.mPresenter = Presenter;
    synchronized(this) {
      // The presenter bit 0x2 lies outside the 0xd mask, so a new presenter causes no view
      // updates; the next tap reads it.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.presenter);
    super.requestRebind();
  }

  @Override
  public void setViewModel(EditProfileViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x4 & 0xd is nonzero, so a new view model's userProfile is read again and the text and
      // avatar refresh, while listeners (0x8) stay as they were.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  @SuppressWarnings("unchecked")
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only field 0, the userProfile LiveData, is observed; any other id reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelData((LiveData<UserInfo>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelData(LiveData<UserInfo> ViewModelData, int fieldId) {
    // Only the field id equal to BR._all sets flag 0x1 and returns true, which leads to a rebind;
    // other ids are ignored.
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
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
    java.lang.String userNickname = null;
    EditProfileViewModel viewModel = mViewModel;
    LiveData<UserInfo> viewModelUserProfile = null;
    java.lang.String userBio = null;
    UserInfo userProfileValue = null;
    UserInfo.Avatar userProfileCircle = null;
    java.lang.String userProfileCircleLargeAvatar = null;
    java.lang.String userAvatar = null;

    // 0xd is 0x1 | 0x4 | 0x8: a LiveData update, a new view model or a full refresh. The view
    // model, userProfile, its value and its circle may each be null; a null at any step leaves the
    // later values null, and those nulls are what gets bound.
    if ((dirtyFlags & 0xdL) != 0) {

        if (viewModel != null) {
          // read viewModel.userProfile
          viewModelUserProfile = viewModel.getUserProfile();
        }
        // Registers the current LiveData in slot 0 in place of any earlier one, so updates from a
        // replaced view model no longer reach this binding.
        updateLiveDataRegistration(0, viewModelUserProfile);

        if (viewModelUserProfile != null) {
          // read viewModel.userProfile.getValue()
          userProfileValue = viewModelUserProfile.getValue();
        }

        // The bio shown is the profile's signature value.
        if (userProfileValue != null) {
          // read viewModel.userProfile.getValue().getCircle()
          userProfileCircle = userProfileValue.getCircle();
          // read viewModel.userProfile.getValue().getNickname()
          userNickname = userProfileValue.getNickname();
          // read viewModel.userProfile.getValue().getBio()
          userBio = userProfileValue.getSignature();
        }

        if (userProfileCircle != null) {
          // read viewModel.userProfile.getValue().getCircle().getLargeAvatar()
          userProfileCircleLargeAvatar = userProfileCircle.getLargeAvatar();
        }
      userAvatar = userProfileCircleLargeAvatar;
    }
    if ((dirtyFlags & 0x8L) != 0) {
      this.bioLayout.setOnClickListener(mCallback3);
      this.nameLayout.setOnClickListener(mCallback2);
      this.avatarView.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      TextViewBindingAdapter.setText(this.bioValue, userBio);
      TextViewBindingAdapter.setText(this.nameValue, userNickname);
      // loadAvatar receives the large avatar string, which is null when the profile or its circle
      // is missing.
      BindingAdapters.loadAvatar(this.avatarView, userAvatar);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void handleClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    // presenter
    EditProfileClickListener presenter = mPresenter;
    // presenter != null
    boolean presenterJavaLangObjectNull = false;

    // The presenter is copied before the switch; with none set, taps do nothing. Example: tapping
    // the name row runs callback 2 and reaches onNameClick.
    switch(sourceId) {
      case 1: {
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {

          presenter.onAvatarClick();
        }
        break;
      }
      case 2: {
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {

          presenter.onNameClick();
        }
        break;
      }
      case 3: {
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {

          presenter.onBioClick();
        }
        break;
      }
    }
  }
}
