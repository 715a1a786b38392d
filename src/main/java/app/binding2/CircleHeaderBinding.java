/*
 * Binds a CircleInfo, a click handler and a Rect of insets onto the circle header views. Each
 * setter stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings
 * later swaps the flags to zero under the lock and rebinds only the view groups whose bits are
 * set. Texts, member avatars, the join button and visibilities depend on the circle (bit 0x1),
 * while the avatar image depends on all three inputs. The circle object is also observed, so a
 * whole-object change notification from it marks it dirty too.
 */
package app.binding2;

import android.content.res.Resources;
import android.graphics.Rect;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingComponent;

import com.garberex.appcompat.widget.COUIButton;
import com.garberex.appcompat.widget.toolbar.COUIToolbar;
import com.ixlalor.community.circle.BR;
import com.ixlalor.community.circle.R;
import com.ixlalor.community.circle.ui.widget.AvatarStackLayout;
import com.ixlalor.community.circle.ui.widget.CircleCollapsibleToolbar;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.post.attachment.BindingAdapters;
import app.comment.Identity;
import app.comment.IdentityKt;
import app.model.AttachmentInfo;
import app.model.CircleInfo;
import app.model.UserInfo;
import navigation.PlazaNavigator;
import circle.ui.CircleBindingsKt;

public class CircleHeaderBinding extends CircleHeaderBaseBinding {

    /**
     * There are no included layouts, so mapBindings resolves views only from binding tags and
     * VIEW_IDS.
     */
    private static final IncludedLayouts CLASS_BINDINGS;
    private static final SparseIntArray VIEW_IDS;
    static {
        CLASS_BINDINGS = null;
        VIEW_IDS = new SparseIntArray();
        // Slots 9-12 come from ids and slots 0-8 from binding tags. The view with id valance lands
        // in slot 9 and becomes valanceView; toolbarScrim lands in slot 11 and becomes scrimImage.
        VIEW_IDS.put(R.id.valance, 9);
        VIEW_IDS.put(R.id.bottomDivider, 10);
        VIEW_IDS.put(R.id.toolbarScrim, 11);
        VIEW_IDS.put(R.id.toolbar, 12);
    }

    public CircleHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots, indexes 0 to 12, matching the casts in the private constructor; toolbar
        // at 12 is the highest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, CLASS_BINDINGS, VIEW_IDS));
    }
    private CircleHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (View) bindings[10]
            , (COUIButton) bindings[8]
            , (CircleCollapsibleToolbar) bindings[0]
            , (TextView) bindings[2]
            , (ImageFilterView) bindings[1]
            , (TextView) bindings[3]
            , (AvatarStackLayout) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (COUIToolbar) bindings[12]
            , (View) bindings[9]
            , (ImageFilterView) bindings[11]
            );
        // These tags were the ones mapBindings matched on, so they are cleared once the views are
        // resolved. The views found by id (divider, toolbar, scrim, valance) are not touched.
        this.joinButton.setTag(null);
        this.collapsingToolbar.setTag(null);
        this.titleText.setTag(null);
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        this.avatarStack.setTag(null);
        this.descriptionText.setTag(null);
        this.memberCountText.setTag(null);
        this.timeText.setTag(null);
        // setRootTag stores this binding on the root view so the framework can look it up from the
        // view.
        setRootTag(root);
        // Starts with the full-rebind bit, so the first executeBindings fills every view even if
        // no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit map: 0x1 is the circle, 0x2 the insets, 0x4 the click handler and 0x8
                // everything. It is plain assignment rather than OR because every view is redone
                // anyway.
                mDirtyFlags = 0x8L;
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
        // The tabItem id routes to setClickHandler and inset to setInsets. An unknown id returns
        // false so the caller can tell the variable does not belong to this layout.
        boolean variableSet = true;
            if (BR.inset == variableId) {
                setInsets((Rect) variable);
            }
            else if (BR.tabItem == variableId) {
                setClickHandler((PlazaNavigator.ImageOptions) variable);
            }
            else if (BR.circle == variableId) {
                setCircleInfo((CircleInfo) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setCircleInfo(CircleInfo CircleInfo) {
        // Registers the object as observed local field 0 before storing it, so its change
        // notifications arrive in onFieldChange case 0.
        updateRegistration(0, CircleInfo);
        this.mCircleInfo = CircleInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.circle);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(PlazaNavigator.ImageOptions clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.tabItem);
        super.requestRebind();
    }

    @Override
    public void setInsets(Rect insets) {
        this.mInsets = insets;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.inset);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCircleInfo((CircleInfo) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all marks the circle dirty. A notification for a single property returns false and
     * schedules nothing.
     */
    private boolean onChangeCircleInfo(CircleInfo CircleInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the flags in one locked block means a setter running during
            // binding sets fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        Rect insets = mInsets;
        PlazaNavigator.ImageOptions clickHandler = mClickHandler;
        CircleInfo circleInfo = mCircleInfo;
        int memberCountVisibility = 0;
        int timeVisibility = 0;
        String circleInfoCircleIntroduction = null;
        String circleInfoCircleName = null;
        String memberCountQuantityString = null;
        UserInfo circleInfoOwner = null;
        AttachmentInfo circleCover = null;
        if ((dirtyFlags & 0xfL) != 0) {
            // 0x9 means circle or full rebind. For example, after only setInsets the flags are
            // 0x2, so this block is skipped and the texts keep their values, while the outer 0xf
            // check still recomputes the cover for the avatar.
            if ((dirtyFlags & 0x9L) != 0) {
                int circleInfoCircleMemberCount = 0;
                if (circleInfo != null) {
                    circleInfoCircleIntroduction = circleInfo.getIntroduction();
                    circleInfoCircleMemberCount = circleInfo.getMemberCount();
                    circleInfoCircleName = circleInfo.getName();
                    circleInfoOwner = circleInfo.getOwner();
                }
                Identity identity = IdentityKt.toIdentity(circleInfo);
                Resources resources = descriptionText.getResources();
                int membersCountPlural = R.plurals.nova_community_circle_members_count;
                resources.getQuantityString(membersCountPlural, circleInfoCircleMemberCount, Integer.valueOf(circleInfoCircleMemberCount));
                // Picks the plural form for the member count. With a null circle the count stays 0
                // and the string is built for quantity 0.
                memberCountQuantityString = descriptionText.getResources().getQuantityString(membersCountPlural, circleInfoCircleMemberCount, Integer.valueOf(circleInfoCircleMemberCount));
                boolean circleInfoFounder = identity == Identity.FOUNDER;
                if (circleInfoFounder) {
                        dirtyFlags |= 0x20L | 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L | 0x40L;
                }
                // founders see the time view, everyone else the member count view
                timeVisibility = circleInfoFounder ? View.VISIBLE : View.GONE;
                memberCountVisibility = circleInfoFounder ? View.INVISIBLE : View.VISIBLE;
            }
            // Recomputed on any dirty bit, since loadMedia below needs the cover even when only
            // the insets or the handler changed. A null circle passes a null URL.
            circleCover = AttachmentInfo.fromUrl(circleInfo != null ? circleInfo.getCoverUri() : null);
        }

        // Uses the same 0x9 test as above, so these views receive the values just read from the
        // circle. With a null circle the texts are set to null.
        if ((dirtyFlags & 0x9L) != 0) {
            CircleBindingsKt.bindJoinButton(this.joinButton, circleInfo);
            TextViewBindingAdapter.setText(this.titleText, circleInfoCircleName);
            TextViewBindingAdapter.setText(this.nameText, circleInfoCircleIntroduction);
            CircleBindingsKt.bindAvatars(this.avatarStack, circleInfo);
            CircleBindingsKt.setManageMembersClick(this.avatarStack, circleInfo);
            TextViewBindingAdapter.setText(this.descriptionText, memberCountQuantityString);
            CircleBindingsKt.setManageMembersClick(this.descriptionText, circleInfo);
            this.memberCountText.setVisibility(memberCountVisibility);
            // memberCountText receives the owner's name rather than the count, which goes to
            // descriptionText.
            CircleBindingsKt.bindOwnerName(this.memberCountText, circleInfoOwner);
            this.timeText.setVisibility(timeVisibility);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Runs on any of the four bits and passes cover, handler and insets together, with
            // null as the third argument.
            BindingAdapters.loadMedia(this.avatarImage, circleCover, null, clickHandler, insets);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
