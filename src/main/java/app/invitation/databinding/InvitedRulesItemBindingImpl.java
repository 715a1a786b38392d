/*
 * Binds the rules row so that a tap on actionView calls openInviteRules on whichever
 * InvitationListener is current. One ClickDispatcher is built in the constructor and attached
 * during the first full binding pass. It forwards each tap to onClick, which reads mRules at that
 * moment. Because the listener is read only at click time, changing rules just raises a dirty bit
 * and never reattaches the click handler.
 */
package app.invitation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.community.invitation.R;

import callback.ClickDispatcher;
import app.invitation.InvitationListener;

public class InvitedRulesItemBindingImpl extends InvitedRulesItemBinding implements ClickDispatcher.ClickListener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The divider has an id but no binding expression, so it is found through this map at slot 2.
    sViewsWithIds.put(R.id.line, 2);
  }
  // views
  private final ConstraintLayout mboundView0;
  // dirty flags, all set until the first binding
  private long mDirtyFlags = -1L;
  // listeners
  private final android.view.View.OnClickListener mCallback0;

  public InvitedRulesItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private InvitedRulesItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.actionView.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback0 = new ClickDispatcher(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only bit that makes executeBindings attach the click listener.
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
    if (com.ixlalor.community.invitation.BindingIds.RULES == variableId) {
      setRules((InvitationListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setRules(InvitationListener Rules) {
    this.mRules = Rules;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.ixlalor.community.invitation.BindingIds.RULES);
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
      mDirtyFlags = 0;
    }

    // Only a full invalidation matters here; a rules change sets 0x1, and the next click picks it
    // up by reading mRules.
    if ((dirtyFlags & 0x2L) != 0) {

      this.actionView.setOnClickListener(mCallback0);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void onClick(int mLocalFieldId, View callbackArg_0) {
    InvitationListener rules = mRules;
    // rules != null
    boolean rulesJavaLangObjectNull = false;


    rulesJavaLangObjectNull = (rules) != (null);
    // If no listener has been set, the tap does nothing.
    if (rulesJavaLangObjectNull) {

      rules.openInviteRules();
    }
  }
}
// flag mapping
//   flag 0 (0x1L): rules
//   flag 1 (0x2L): null
// end flag mapping
