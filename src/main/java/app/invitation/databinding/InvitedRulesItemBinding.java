/*
 * Declares the typed view handle for the invitation rules row. It holds an action text view, a
 * divider view, and the InvitationListener that a click on the action is sent to. The concrete
 * subclass wires the click once and reads the listener at the moment of the click.
 */
package app.invitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.community.invitation.R;

import app.invitation.InvitationListener;

public abstract class InvitedRulesItemBinding extends ViewDataBinding {
  public final TextView actionView;

  public final View divider;

  protected InvitationListener mRules;

  /**
   * The divider comes first and actionView second, matching slots 2 and 1 of the subclass's
   * bindings array.
   */
  protected InvitedRulesItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, TextView actionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.actionView = actionView;
  }

  public abstract void setRules(InvitationListener rules);

  public static InvitedRulesItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InvitedRulesItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.invited_rules_item, root, attachToRoot, component);
  }
}
