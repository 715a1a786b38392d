/*
 * Shows one Member as a tag row, with click handling on the whole row, the avatar, and the name
 * rendered as HTML in tagText. setMember stores the member, sets bit 0x1 and requests a rebind.
 * When bit 0x1 or the full-refresh bit 0x2 is set, executeBindings clears the flags and re-applies
 * all three bindings.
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
import com.ixlalor.community.common.ui.widget.AvatarLayout;

public class ItemTagBindingImpl extends ItemTagBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // The view with id tvTag has no binding tag, so it is found by id and placed in slot 3,
        // which becomes the name field; nothing is bound to it.
        viewIdMap.put(R.id.tvTag, 3);
    }
    // views
    private final ConstraintLayout rootLayout;

    public ItemTagBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }
    private ItemTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (AvatarLayout) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarLayout.setTag(null);
        this.tagText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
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
        // Both the member and the data variable ids route to setMember, so either variable name
        // binds the same row; any other id returns false.
        if (BR.member == variableId || BR.data == variableId) {
            setMember((Member) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMember(Member Member) {
        this.member = Member;
        synchronized(this) {
            dirtyFlags |= 0x1L;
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
            // Flags are copied and cleared under the lock, so a setMember call during this pass
            // triggers another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // member
        Member member = this.member;




        String memberNickname = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null member leaves the nickname null and still passes null to the click and
                // avatar binders.
                if(member != null) {
                    // read member.nickname
                    memberNickname = member.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            CommentViewBinder.bindLayoutClick(this.rootLayout, member);
            BindingAdapters.bindAvatarInfo(this.avatarLayout, member, null, null);
            // The nickname comes from getName(); the two boolean arguments are fixed at false and
            // true for this row.
            HtmlTextViewKt.setHtmlText(this.tagText, memberNickname, false, true);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
