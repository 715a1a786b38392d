/*
 * Holds typed references to the views of the about screen layout and to the presenter that handles
 * their clicks. The static inflate methods build a concrete binding for that layout. The
 * two-argument inflate passes the default binding component to the four-argument one, which
 * inflates R.layout.about_fragment through inflateInternal. A subclass fills the view fields
 * through the constructor and supplies setPresenter.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.community.profile.R;

import app.profile.fragments.ProfileListActions;

/**
 * 片段布局视图绑定
 */
public abstract class AboutFragmentBindingBase extends ViewDataBinding {
  public final CheckBox agreeCheckBox;

  public final ComposeView composeContent;

  public final TextView copyrightLabel;

  public final TextView copyrightText;

  public final TextView feedbackText;

  public final TextView licenseText;

  public final TextView privacyText;

  public final ScrollView scrollPanel;

  public final TextView supportText;

  public final TextView titleText;

  public final TextView versionLabel;

  public final TextView versionText;

  /**
   * Set only through the subclass's setPresenter; click handling reads it at the moment of each
   * tap and may find it null.
   */
  protected ProfileListActions mPresenter;

  /**
   * Subclasses pass views in this parameter order, which differs from the field order; reordering
   * it without changing the subclass puts views into the wrong fields.
   */
  protected AboutFragmentBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView privacyText, TextView licenseText, TextView versionLabel,
      TextView copyrightLabel, TextView supportText, TextView feedbackText, TextView copyrightText,
      CheckBox agreeCheckBox, ComposeView composeContent, ScrollView scrollPanel,
      TextView versionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeCheckBox = agreeCheckBox;
    this.composeContent = composeContent;
    this.copyrightLabel = copyrightLabel;
    this.copyrightText = copyrightText;
    this.feedbackText = feedbackText;
    this.licenseText = licenseText;
    this.privacyText = privacyText;
    this.scrollPanel = scrollPanel;
    this.supportText = supportText;
    this.titleText = titleText;
    this.versionLabel = versionLabel;
    this.versionText = versionText;
  }

  /**
   * The subclass stores the presenter and schedules a rebind.
   */
  public abstract void setPresenter(ProfileListActions presenter);

  public static AboutFragmentBindingBase inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AboutFragmentBindingBase inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<AboutFragmentBindingBase>inflateInternal(inflater, R.layout.about_fragment, root, attachToRoot, component);
  }
}
