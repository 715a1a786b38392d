/*
 * Declares the typed view handle for one invited-record list row, with the avatar image and the
 * name and time text views as fields. It holds the InvitedRecord to show and the DateFormat used
 * to print its time. The concrete subclass turns a change to either one into view updates on the
 * next binding pass.
 */
package app.invitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.community.invitation.R;

import java.text.DateFormat;

import invite.InvitedRecord;

public abstract class InvitedRecordItemBinding extends ViewDataBinding {
  public final ImageFilterView avatar;

  public final TextView nameText;

  public final TextView timeText;

  protected DateFormat mDateFormat;

  protected InvitedRecord mRecord;

  /**
   * Views come in as time, avatar, name, which matches the subclass reading its bindings slots 3,
   * 1 and 2.
   */
  protected InvitedRecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView timeText, ImageFilterView avatar, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.nameText = nameText;
    this.timeText = timeText;
  }

  public abstract void setDateFormat(DateFormat dateFormat);

  public abstract void setRecord(InvitedRecord record);

  public static InvitedRecordItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InvitedRecordItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.invited_record_item, root, attachToRoot, component);
  }
}
