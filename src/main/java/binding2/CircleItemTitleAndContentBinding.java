/*
 * Shows a UserInfo as an avatar and a nickname title in a tappable row, and opens that user's
 * circle by id when the row is tapped. setProfile marks bit 0x1 and requests a rebind.
 * executeBindings refreshes the avatar and title on 0x1 or a full invalidate, and attaches the
 * click listener only on a full invalidate. No observable fields are watched, so onFieldChange
 * never triggers a rebind.
 */
package binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.community.common.ui.widget.AvatarLayout;
import com.ixlalor.community.search.DataBindingIds;

import app.model.UserInfo;
import app.post.attachment.BindingAdapters;
import app.post.attachment.HtmlTextViewKt;
import app.post.attachment.PublishNavigator;

import callback.CircleClickListener;

public class CircleItemTitleAndContentBinding extends CircleItemHeaderBinding implements CircleClickListener.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No views are looked up by id; mapBindings finds root, avatar and title by their tags.
        sViewsWithIds = null;
    }

    private final View.OnClickListener clickListener;

    private final ConstraintLayout root;
    /**
     * Bit 0x1 marks a new profile and 0x2 a full invalidate.
     */
    private long dirtyFlags = -1L;

    public CircleItemTitleAndContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CircleItemTitleAndContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (AvatarLayout) bindings[1],
                (TextView) bindings[2]
        );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.avatarView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Built once with callback id 1 and reused; executeBindings attaches it to root.
        this.clickListener = new CircleClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the userInfo id is accepted, and it is routed to setProfile.
        if (DataBindingIds.userInfo == variableId) {
            setProfile((UserInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setProfile(@Nullable UserInfo viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingIds.userInfo);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UserInfo viewModel = this.viewModel;
        String titleViewContentHtml = null;
        boolean titleViewIsHtml = false;
        // Constant arguments for setHtmlText: the nickname is passed as not HTML and trimmed.
        boolean titleViewHtmlTrim = true;

        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // With a null profile, the title text stays null and bindAvatarInfo receives null
                // too.
                titleViewContentHtml = viewModel.getNicknameOrEmpty();
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.root.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.bindAvatarInfo(this.avatarView, viewModel, null, null);
            HtmlTextViewKt.setHtmlText(this.titleView, titleViewContentHtml, titleViewIsHtml, titleViewHtmlTrim);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with the full-invalidate bit, which alone covers both the
            // listener and the content branches.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, android.view.View sourceView) {
        // Reads the profile at click time, so the latest setProfile wins, and callbackId is not
        // consulted. If the navigator instance or the profile is null, the tap does nothing.
        UserInfo viewModel = this.viewModel;

        PublishNavigator navigator = PublishNavigator.INSTANCE;
        if (navigator != null && viewModel != null) {
            long uid = viewModel.getId();
            navigator.openCircleById(getRoot().getContext(), uid);
        }
    }
}
