/*
 * Renders an InvitationInfo into the header layout through a two-bit dirty mask: 0x1 marks a new
 * info value and 0x2 marks a full invalidation. Setters and invalidateAll raise bits under a lock
 * and request a rebind. executeBindings later takes and clears the mask, builds the count strings,
 * and pushes text, text-size inputs and progress to the views. Any raised bit refreshes every
 * bound view, because all of them depend on info alone.
 */
package app.invitation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.community.invitation.R;

import app.invitation.InvitationViewsKt;
import invite.InvitationInfo;

public class InvitedRecordHeaderBindingImpl extends InvitedRecordHeaderBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views that have an id but no binding expression, keyed to their slot in the bindings array;
   * they are found by id rather than by tag, so they get no tag clearing below.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.quota, 6);
    sViewsWithIds.put(R.id.user, 7);
    sViewsWithIds.put(R.id.used_date, 8);
  }
  // views
  private final ConstraintLayout mboundView0;
  // dirty flags, all set until the first binding
  private long mDirtyFlags = -1L;

  public InvitedRecordHeaderBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Nine slots: 0 is the root layout, 1 to 5 are the bound views, and 6 to 8 are the id-only
    // views from sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private InvitedRecordHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor's parameter order, so slot 5 becomes userName, slot 4
    // becomes invitedCount and slot 1 becomes progressIndicator.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (com.ixlalor.community.invitation.widget.circularprogressindicator.CircularProgressIndicator) bindings[1]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        );
    // mapBindings needed the tags only to find these views, so they are reset to null once the
    // views are held in fields.
    this.invitedCount.setTag(null);
    this.invitedLabel.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.progressIndicator.setTag(null);
    this.usedCount.setTag(null);
    this.userName.setTag(null);
    setRootTag(root);
    // Raises the full-invalidation bit, so the first pass binds every view even if setInfo has not
    // been called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment instead of OR: the 0x2 bit on its own already covers every view, so
        // earlier bits add nothing.
        mDirtyFlags = 0x2L;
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
    // Returns false for any id other than INFO, which tells the caller that this layout has no
    // such variable.
    if (com.ixlalor.community.invitation.BindingIds.INFO == variableId) {
      setInfo((InvitationInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setInfo(InvitationInfo Info) {
    this.mInfo = Info;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.ixlalor.community.invitation.BindingIds.INFO);
    super.requestRebind();
  }

  /**
   * No observable fields are tracked (the local field count is 0), so a field change never
   * triggers a rebind here.
   */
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
      // The mask is copied and cleared under the lock. A setter that runs during this pass sets
      // its bit again and gets another pass, so its change is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    InvitationInfo info = mInfo;
    java.lang.String infoInviteTimeMessageJavaLangObjectNullInfoGetInviteTimeMessage = null;
    int infoTotalTimes = 0;
    int infoUsedTime = 0;
    java.lang.String invitedCountAndroidResourcesGetStringSingleNumberFormatInfoGetTotalTimes = null;
    java.lang.String usedCountandroidResourcesGetStringSingleNumberFormatInfoGetUsedTime = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null info the counts stay 0 and the message stays null. Both count views then
        // show 0 through single_number_format, and userName gets null text.
        if (info != null) {
          // read info.getTotalTimes()
          infoTotalTimes = info.getTotalTimes();
          // read info.getUsedTime()
          infoUsedTime = info.getUsedTime();
          // read info.getInviteTimeMessage()
          infoInviteTimeMessageJavaLangObjectNullInfoGetInviteTimeMessage = info.getInviteTimeMessage();
        }


        // read invitedCount.getResources().getString(R.string.single_number_format, info.getTotalTimes())
        invitedCountAndroidResourcesGetStringSingleNumberFormatInfoGetTotalTimes = invitedCount.getResources().getString(R.string.single_number_format, infoTotalTimes);
        // read usedCount.getResources().getString(R.string.single_number_format, info.getUsedTime())
        usedCountandroidResourcesGetStringSingleNumberFormatInfoGetUsedTime = usedCount.getResources().getString(R.string.single_number_format, infoUsedTime);
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.invitedCount, invitedCountAndroidResourcesGetStringSingleNumberFormatInfoGetTotalTimes);
      // The total count and its label get the 32/40 pair while the used count gets 48/56; each
      // pair goes to setCountTextSize together with info.
      InvitationViewsKt.setCountTextSize(this.invitedCount, info, 32f, 40f);
      InvitationViewsKt.setCountTextSize(this.invitedLabel, info, 32f, 40f);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usedCount, usedCountandroidResourcesGetStringSingleNumberFormatInfoGetUsedTime);
      InvitationViewsKt.setCountTextSize(this.usedCount, info, 48f, 56f);
      // Receives info even when it is null, as do the setCountTextSize calls.
      InvitationViewsKt.bindProgress(this.progressIndicator, info);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, infoInviteTimeMessageJavaLangObjectNullInfoGetInviteTimeMessage);
    }
  }
}
// flag mapping
//   flag 0 (0x1L): info
//   flag 1 (0x2L): null
// end flag mapping
