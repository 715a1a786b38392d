/*
 * Declares the typed view handle for the invitation record header layout. It exposes the eight
 * views as fields and holds the InvitationInfo that the concrete subclass renders. Callers get an
 * instance through inflate, then call setInfo, and the subclass decides which views to refresh on
 * the next binding pass. The constructor takes its views in a different order from the field
 * declarations, so they are matched by name, not by position.
 */
package app.invitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.community.invitation.R;
import com.ixlalor.community.invitation.widget.circularprogressindicator.CircularProgressIndicator;

import invite.InvitationInfo;

public abstract class InvitedRecordHeaderBinding extends ViewDataBinding {
  public final TextView invitedCount;

  public final TextView invitedLabel;

  public final CircularProgressIndicator progressIndicator;

  public final TextView quota;

  public final TextView usedCount;

  public final TextView usedDate;

  public final TextView user;

  public final TextView userName;

  protected InvitationInfo mInfo;

  /**
   * The view parameters come in the order the subclass reads them from its bindings array, not in
   * field order; each is assigned to the field of the same name.
   */
  protected InvitedRecordHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView userName, TextView invitedCount, TextView quota, TextView invitedLabel,
      TextView usedCount, CircularProgressIndicator progressIndicator, TextView usedDate, TextView user) {
    super(_bindingComponent, _root, _localFieldCount);
    this.invitedCount = invitedCount;
    this.invitedLabel = invitedLabel;
    this.progressIndicator = progressIndicator;
    this.quota = quota;
    this.usedCount = usedCount;
    this.usedDate = usedDate;
    this.user = user;
    this.userName = userName;
  }

  public abstract void setInfo(InvitationInfo info);

  public static InvitedRecordHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes the process-wide default binding component, so the result is the same as calling the
    // four-argument overload with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InvitedRecordHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.invited_record_header, root, attachToRoot, component);
  }
}
