/*
 * Shows a Member's community title, avatar and HTML nickname, and makes the row clickable for that
 * member. Bit 0x1 tracks selected, 0x2 the member and 0x4 a full refresh. Member-dependent work
 * (title, visibility, click, avatar) runs under mask 0x6, while the nickname text, which also uses
 * selected, runs under mask 0x7. The title is looked up from the member's identity number through
 * CommunityTitleHelper and shown only when that helper reports the identity as privileged.
 */
package com.ixlalor.community.circle;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.comment.Member;
import app.comment.input.CommentViewBinder;
import app.post.attachment.BindingAdapters;
import app.post.attachment.HtmlTextViewKt;
import app.util.CommunityTitleHelper;
import com.ixlalor.community.common.ui.widget.AvatarLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class UserIdentityBindingImpl extends UserIdentityBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // The user_identity view is found by id and placed in slot 4, the identity field, and no
        // data is bound to it.
        viewIdMap.put(R.id.user_identity, 4);
    }
    // views
    private final ConstraintLayout rootLayout;

    public UserIdentityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }
    private UserIdentityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order puts the title text in name (slot 3) and the nickname in time (slot 2),
        // as the bindings below show.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (AvatarLayout) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.name.setTag(null);
        this.avatarLayout.setTag(null);
        this.time.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both masks, so the first pass fills every bound view.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.selected == variableId) {
            // The cast unboxes, so a null selected value throws.
            setSelected((boolean) variable);
        }
        else if (BR.member == variableId || BR.data == variableId) {
            setMember((Member) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSelected(boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }
    public void setMember(Member Member) {
        this.member = Member;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.member);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags together lets a setter that runs mid-pass schedule a
            // fresh pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // selected
        boolean selected = this.selected;
        // member
        Member member = this.member;

        String memberNickname = null;
        int memberUIIdentityTypeIsPrivilegedUIdentityV = 0;
        int memberIdentityType = 0;
        boolean memberUIIdentityTypeIsPrivileged = false;
        String memberUIIdentityTypeGetUTitleName = null;

        if ((dirtyFlags & 0x7L) != 0) {



            if ((dirtyFlags & 0x6L) != 0) {

                        // A null member leaves the identity type at 0, which is still passed to
                        // both helper calls.
                        if(member != null) {
                            // read member.identityType
                            memberIdentityType = member.getIdentity();
                        }
                        // read CommunityTitleHelper.INSTANCE.getTitleName(member.identityType)
                        memberUIIdentityTypeGetUTitleName = CommunityTitleHelper.INSTANCE.getTitleName(getRoot().getContext(), memberIdentityType);
                        // read CommunityTitleHelper.INSTANCE.isPrivileged(member.identityType)
                        memberUIIdentityTypeIsPrivileged = CommunityTitleHelper.INSTANCE.isPrivileged(memberIdentityType);

                if(memberUIIdentityTypeIsPrivileged) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }

                        // read CommunityTitleHelper.INSTANCE.isPrivileged(member.identityType) ? View.VISIBLE : View.GONE
                        memberUIIdentityTypeIsPrivilegedUIdentityV = memberUIIdentityTypeIsPrivileged ? View.VISIBLE : View.GONE;
            }
            // The nickname is read on any change, since a selection-only change still rewrites the
            // text.
            if(member != null) {
                        // read member.nickname
                        memberNickname = member.getName();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            CommentViewBinder.bindLayoutClick(this.rootLayout, member);
            // The title text is hidden with GONE unless isPrivileged returned true for the
            // identity type.
            TextViewBindingAdapter.setText(this.name, memberUIIdentityTypeGetUTitleName);
            this.name.setVisibility(memberUIIdentityTypeIsPrivilegedUIdentityV);
            BindingAdapters.bindAvatarInfo(this.avatarLayout, member, null, null);
        }
        // Example: setSelected(false) sets 0x1; 0x1 & 0x6 is 0, so the title, click and avatar
        // stay as they were, and 0x1 & 0x7 rewrites the nickname with selected false.
        if ((dirtyFlags & 0x7L) != 0) {

            // The nickname goes into the time view, with the last rendering argument taken from
            // selected.
            HtmlTextViewKt.setHtmlText(this.time, memberNickname, false, selected);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
