/*
 * Holds a title, an edit text for a report reason, a length-limit tip and an action button, plus a
 * CommonViewModel variable whose setter is left to a subclass.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.garberex.appcompat.widget.COUIButton;
import com.ixlalor.community.common.viewmodel.CommonViewModel;

public abstract class EditActionBaseBinding extends ViewDataBinding {
  public final COUIButton actionButton;

  public final AppCompatEditText reportReason;

  public final TextView titleView;

  public final TextView limitTips;

  /**
   * Protected, so a subclass's binding pass can read the current view model.
   */
  protected CommonViewModel mViewModel;

  protected EditActionBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, AppCompatEditText reportReason, TextView limitTips, COUIButton actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.reportReason = reportReason;
    this.limitTips = limitTips;
    this.actionButton = actionButton;
  }

  public abstract void setViewModel(CommonViewModel viewModel);
}
