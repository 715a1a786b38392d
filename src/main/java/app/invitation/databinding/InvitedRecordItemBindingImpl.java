/*
 * Fills a list row from an InvitedRecord and a DateFormat using a three-bit dirty mask: 0x1 for a
 * new record, 0x2 for a new date format and 0x4 for a full invalidation. Each setter raises its
 * bit and requests a rebind, and executeBindings then refreshes only the views whose inputs
 * changed. Avatar and nickname depend on the record alone, while the time text depends on both
 * variables.
 */
package app.invitation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.text.DateFormat;

import app.ui.adapter.AvatarBinder;
import invite.InvitedDates;
import invite.InvitedRecord;

public class InvitedRecordItemBindingImpl extends InvitedRecordItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Every view in this layout has a binding expression, so none has to be looked up by id.
   */
  private static final SparseIntArray sViewsWithIds = null;
  // views
  private final ConstraintLayout mboundView0;
  // dirty flags, all set until the first binding
  private long mDirtyFlags = -1L;

  public InvitedRecordItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Four slots: 0 is the root, 1 the avatar, 2 the name and 3 the time.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private InvitedRecordItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.avatar.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.nameText.setTag(null);
    this.timeText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
    // Two variable ids are accepted; any other id returns false.
    if (com.ixlalor.community.invitation.BindingIds.DATE_FORMAT == variableId) {
      setDateFormat((DateFormat) variable);
    }
    else if (com.ixlalor.community.invitation.BindingIds.RECORD == variableId) {
      setRecord((InvitedRecord) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDateFormat(DateFormat DateFormat) {
    this.mDateFormat = DateFormat;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.ixlalor.community.invitation.BindingIds.DATE_FORMAT);
    super.requestRebind();
  }

  @Override
  public void setRecord(InvitedRecord Record) {
    this.mRecord = Record;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.ixlalor.community.invitation.BindingIds.RECORD);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Because the mask is cleared inside the lock, a setter called during this pass raises its
      // bit for a later pass.
      mDirtyFlags = 0;
    }
    DateFormat dateFormat = mDateFormat;
    InvitedRecord record = mRecord;
    java.lang.String recordGetAvatar = null;
    java.lang.String recordGetNickname = null;
    java.lang.String recordToFormattedString = null;

    if ((dirtyFlags & 0x7L) != 0) {





        // Mask 0x5 means a record change or a full invalidation, so a change to the format alone
        // skips reading the avatar and nickname.
        if ((dirtyFlags & 0x5L) != 0) {

            if (record != null) {
                // read record.getAvatar()
                recordGetAvatar = record.getAvatar();
                // read record.getNickname()
                recordGetNickname = record.getNickname();
            }
        }
        // read record.toFormattedString(dateFormat)
        recordToFormattedString = InvitedDates.formatDate(record, dateFormat);
    }
    // batch finished
    if ((dirtyFlags & 0x5L) != 0) {

      // With a null record both values stay null, so the avatar binder and the name view receive
      // null.
      AvatarBinder.bindAvatar(this.avatar, recordGetAvatar);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, recordGetNickname);
    }
    if ((dirtyFlags & 0x7L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, recordToFormattedString);
    }
  }
}
// flag mapping
//   flag 0 (0x1L): record
//   flag 1 (0x2L): dateFormat
//   flag 2 (0x4L): null
// end flag mapping
