/*
 * Binds one RichArticleItem to an author header: nickname, creation time, edit time, medal,
 * identity title and avatar. Setting the item through setVariable or setArticleState stores it,
 * ORs dirty bit 0x1 and requests a rebind; invalidateAll sets bit 0x2 instead. executeBindings
 * later copies and clears the bits under the object's lock, derives every display value from the
 * item in one pass, and writes them to the six views inherited from AvatarInfoBaseBinding. The
 * only mask tested is 0x3, so either bit rewrites every view.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.community.circle.BR;
import com.ixlalor.community.circle.R;

public class ArticleBinding extends AvatarInfoBaseBinding  {

    /**
     * Both tables are null: the layout has no included layouts and no views mapped by id alone, so
     * mapBindings fills the slots only from views tagged for binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ArticleBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, one more than the highest index read below (6); slot 0 is the root layout
        // and slots 1 to 6 go to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ArticleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are registered, which is why onFieldChange can simply
        // return false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (com.ixlalor.community.common.ui.widget.AvatarLayout) bindings[1]
            );
        // The tags only let mapBindings place each view in its slot; clearing them leaves each
        // view's tag free once mapping is done.
        this.nameText.setTag(null);
        this.subtitleText.setTag(null);
        this.avatarImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeText.setTag(null);
        this.countText.setTag(null);
        this.avatarLayout.setTag(null);
        // setRootTag links the root view back to this binding. invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the all-ones starting value with just the
                // invalidate-all bit; 0x2 still passes the 0x3 mask in executeBindings, so the
                // first bind writes every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock the setters and executeBindings use, so a bit set on another
        // thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the bean id is accepted; any other id returns false and leaves the stored item
        // unchanged.
        if (BR.bean == variableId) {
            setArticleState((app.model.RichArticleItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setArticleState(@Nullable app.model.RichArticleItem ArticleState) {
        // A null item is allowed: text values taken from the item stay null, the identity type and
        // times fall back to 0, and the edit row is hidden.
        this.mViewData = ArticleState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of that property id; the rebind itself is requested separately on the
        // next line.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a setter that runs during this
        // bind marks a fresh rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.model.RichArticleItem viewData = this.mViewData;
        app.model.UserInfo viewDataUserInfo = null;
        java.lang.String viewDataUserMedalIcon = null;
        long viewDataUserId = 0;
        java.lang.String editedTimeText = null;
        java.lang.CharSequence createdTimeText = null;
        int timeTextVisibility = 0;
        java.lang.String viewDataIdentityTitle = null;
        java.lang.String viewDataUserNicknameOrEmpty = null;
        int countTextVisibility = 0;

        // 0x3 covers both the item bit and the invalidate-all bit, so any change recomputes
        // everything from the current item.
        if ((dirtyFlags & 0x3L) != 0) {
                int viewDataIdentityType = 0;
                boolean viewDataEditedFlag = false;
                // The create time is a boxed Long that may stay null; it is unboxed with safeUnbox
                // further down.
                java.lang.Long viewDataTime = null;
                long viewDataLastEditedTime = 0;

                    if (viewData != null) {
                        // The title text comes from the identity type, resolved through the root
                        // view's context.
                        viewDataIdentityTitle = app.util.CommunityTitleHelper.INSTANCE.getTitleName(getRoot().getContext(), viewData.getIdentityType());
                        viewDataUserInfo = viewData.getUser();
                        viewDataIdentityType = viewData.getIdentityType();
                        viewDataEditedFlag = viewData.getHasBeenEdited();
                        viewDataLastEditedTime = viewData.getLastEditedTime();
                        viewDataTime = viewData.getCreateTime();
                    }
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewDataEditedFlag) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                    if (viewDataUserInfo != null) {
                        viewDataUserMedalIcon = viewDataUserInfo.getMedalIcon();
                        viewDataUserId = viewDataUserInfo.getId();
                        viewDataUserNicknameOrEmpty = viewDataUserInfo.getNicknameOrEmpty();
                    }

                boolean isPrivileged = app.util.CommunityTitleHelper.INSTANCE.isPrivileged(viewDataIdentityType);
                // The edit row follows the edited flag: true gives VISIBLE; false, which includes
                // the null-item case, gives GONE.
                timeTextVisibility = ((viewDataEditedFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                app.util.DateFormatter dateFormatter = app.util.DateFormatter.INSTANCE;
                // Formatted even when the row is hidden, so timeText always receives text; e.g. an
                // unedited item still gets the edit string built from its last edit time.
                java.lang.CharSequence formattedEditTime = dateFormatter.formatRelativeShort(getRoot().getContext(), viewDataLastEditedTime);
                // safeUnbox turns a null create time into 0, so formatRelativeShort always
                // receives a primitive.
                long safeUnboxViewDataTime = androidx.databinding.ViewDataBinding.safeUnbox(viewDataTime);
            if((dirtyFlags & 0x3L) != 0) {
                if(isPrivileged) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // countText shows the identity title only when the identity type is privileged;
                // otherwise it is GONE but still receives the title.
                countTextVisibility = ((isPrivileged) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // The resource string takes the relative edit time as its format argument.
                editedTimeText = timeText.getResources().getString(R.string.circle_article_edit_text, formattedEditTime);
                createdTimeText = dateFormatter.formatRelativeShort(getRoot().getContext(), safeUnboxViewDataTime);
        }
        // All eight view writes share one mask, so each rebind overwrites every view even when
        // only part of the item changed.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewDataUserNicknameOrEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, createdTimeText);
            // avatarImage receives the author's medal; with no user, id 0 and a null icon are
            // passed.
            app.post.attachment.BindingAdapters.bindMedal(this.avatarImage, viewDataUserId, viewDataUserMedalIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, editedTimeText);
            this.timeText.setVisibility(timeTextVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, viewDataIdentityTitle);
            this.countText.setVisibility(countTextVisibility);
            // The two trailing nulls are optional adapter arguments that this layout does not
            // supply.
            app.post.attachment.BindingAdapters.bindAvatarInfo(this.avatarLayout, viewDataUserInfo, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: item
        0x2L: invalidate all
    flag mapping end*/
}
