/*
 * Renders a SlimUserInfoWrapper as an avatar and an HTML nickname whose last rendering argument
 * follows the selected flag. Bit 0x1 tracks selected, 0x2 the item and 0x4 a full refresh.
 * executeBindings rebinds the avatar only for item or full changes (mask 0x6), and the nickname
 * for any change (mask 0x7).
 */
package com.ixlalor.community.circle;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.comment.SlimUserInfoWrapper;
import app.model.SlimUserInfo;
import app.post.attachment.BindingAdapters;
import app.post.attachment.HtmlTextViewKt;
import com.ixlalor.community.common.ui.widget.AvatarLayout;

public class TagSelectedBindingImpl extends TagSelectedBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // tvTag is found by id and placed in slot 3, the name field, which receives no data here.
        viewIdMap.put(R.id.tvTag, 3);
    }
    // views
    private final ConstraintLayout rootLayout;

    public TagSelectedBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }
    private TagSelectedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
                // Setting 0x4 alone passes both masks, so the first pass after construction writes
                // the avatar and the text.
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
            // The cast unboxes, so the selected variable must be a non-null Boolean or the call
            // throws.
            setSelected((boolean) variable);
        }
        else if (BR.member == variableId || BR.data == variableId) {
            setItem((SlimUserInfoWrapper) variable);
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
    public void setItem(SlimUserInfoWrapper Item) {
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Change listeners are notified under the member id even though the field is named item.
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // selected
        boolean selected = this.selected;
        // item
        SlimUserInfoWrapper item = this.item;

        String itemDataNickname = null;
        SlimUserInfo itemData = null;

        // The item's data is read on every change, including a selection-only change, because the
        // nickname needs it.
        if ((dirtyFlags & 0x7L) != 0) {


                    if(item != null) {
                        // read item.data
                        itemData = item.getData();
                    }

                        // Either a null item or null data leaves the nickname null, and the avatar
                        // is then bound with null data.
                        if(itemData != null) {
                            // read item.data.nickname
                            itemDataNickname = itemData.getNickname();
                        }
        }
        // Example: setSelected(true) sets only 0x1; 0x1 & 0x6 is 0, so the avatar is left alone,
        // while 0x1 & 0x7 rebinds the text with selected true.
        if ((dirtyFlags & 0x6L) != 0) {

            BindingAdapters.bindAvatar(this.avatarLayout, itemData, null);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            HtmlTextViewKt.setHtmlText(this.tagText, itemDataNickname, false, selected);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
