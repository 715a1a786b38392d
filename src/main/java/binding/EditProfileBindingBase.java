/*
 * Holds the profile editing layout's views, the presenter that receives row clicks, and the view
 * model whose profile data fills the name, bio and avatar. The subclass receives the views through
 * the constructor and implements both setters.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.community.profile.ui.viewmodels.EditProfileViewModel;

import app.profile.fragments.EditProfileClickListener;

/**
 * 个人资料布局视图绑定
 */
public abstract class EditProfileBindingBase extends ViewDataBinding {
  public final LinearLayout bioLayout;

  public final TextView bioLabel;

  public final TextView bioValue;

  public final ImageFilterView avatarView;

  public final LinearLayout nameLayout;

  public final TextView nameLabel;

  public final TextView nameValue;

  public final TextView tipsText;

  /**
   * Read at the moment of each tap; it may be null.
   */
  protected EditProfileClickListener mPresenter;

  protected EditProfileViewModel mViewModel;

  /**
   * Subclasses pass views in this parameter order, with the avatar last; the field assignments do
   * not follow it.
   */
  protected EditProfileBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bioLayout, TextView bioLabel, TextView bioValue, LinearLayout nameLayout,
      TextView nameLabel, TextView nameValue, TextView tipsText, ImageFilterView avatarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bioLayout = bioLayout;
    this.bioLabel = bioLabel;
    this.bioValue = bioValue;
    this.avatarView = avatarView;
    this.nameLayout = nameLayout;
    this.nameLabel = nameLabel;
    this.nameValue = nameValue;
    this.tipsText = tipsText;
  }

  public abstract void setPresenter(EditProfileClickListener presenter);

  public abstract void setViewModel(EditProfileViewModel viewModel);
}
