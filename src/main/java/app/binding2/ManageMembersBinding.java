/*
 * Declares the views a manage-members layout binding exposes and inflates that layout through the
 * data binding framework with its default component.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garberex.appcompat.widget.toolbar.COUIToolbar;
import com.ixlalor.community.circle.R;

/** The member screens' frame: a toolbar, the fragment container and the dim shown while searching. */
public abstract class ManageMembersBinding extends ViewDataBinding {
  public final COUIToolbar toolbar;

  public final View windowDim;

  protected ManageMembersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      COUIToolbar toolbar, View windowDim) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.windowDim = windowDim;
  }

  /**
   * Passes a null parent with attach false, so the caller must add the returned root view to a
   * hierarchy itself.
   */
  public static ManageMembersBinding inflate(LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.manage_members_activity, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
