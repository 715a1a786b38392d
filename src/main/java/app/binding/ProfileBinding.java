/*
 * Binds a user profile card: a UserInfo, a list of tag strings and an ExploreCallbacks presenter
 * drive counts, texts, avatar, badges, medal icons and button setup, and each click is routed back
 * to the presenter. Each setter stores its value, sets its dirty bit and requests a rebind, while
 * invalidateAll sets the full bit. executeBindings then snapshots the bits and recomputes and
 * writes each group of views only when a bit it depends on is set, so a tags-only change touches
 * just the actions layout and medal icons. Click listeners read the presenter and user at click
 * time.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.post.attachment.BindingAdapters;
import app.post.attachment.MedalBindingsKt;
import callback.ClickHandler;
import app.explore.ExploreCallbacks;
import app.model.UserInfo;
import app.model.UserStatistics;
import app.model.UserTagVO;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garberex.appcompat.widget.COUILoadingButton;
import com.google.android.flexbox.FlexboxLayout;
import com.ixlalor.community.common.ui.BR;
import com.ixlalor.community.common.ui.R;
import com.ixlalor.community.common.ui.widget.AvatarLayout;

import java.util.List;

public class ProfileBinding extends ProfileCardBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 21 to 26 are views found by id; they receive no bound values and are passed to the
        // superclass only as references.
        sViewsWithIds.put(R.id.followersLabel, 21);
        sViewsWithIds.put(R.id.followingLabel, 22);
        sViewsWithIds.put(R.id.postsLabel, 23);
        sViewsWithIds.put(R.id.mFlow, 24);
        sViewsWithIds.put(R.id.ll_follow_right, 25);
        sViewsWithIds.put(R.id.ll_follow_left, 26);
    }

    // dirty flag bits: 0x1 userInfo, 0x2 tags, 0x4 presenter, 0x8 everything
    private long mDirtyFlags = -1L;
    /**
     * Slot 0; kept private because only its tag is reset and nothing is bound to it.
     */
    private final ConstraintLayout rootLayout;

    public ProfileBinding(final DataBindingComponent bindingComponent, final View root) {
        // 27 slots: 0 the root layout, 1 to 20 the views that take bound values or listeners, and
        // 21 to 26 the id-only views above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private ProfileBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Casts are positional: each array index must match the view type and the order of
        // ProfileCardBinding's constructor parameters, so moving an index hands a different view
        // to a field.
        super(bindingComponent, root, 0
                , (COUILoadingButton) bindings[13]
                , (COUILoadingButton) bindings[16]
                , (COUILoadingButton) bindings[12]
                , (COUILoadingButton) bindings[15]
                , (TextView) bindings[3]
                , (LinearLayout) bindings[2]
                , (TextView) bindings[21]
                , (TextView) bindings[5]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[22]
                , (ImageView) bindings[10]
                , (ImageView) bindings[14]
                , (ImageView) bindings[17]
                , (LinearLayout) bindings[26]
                , (LinearLayout) bindings[25]
                , (Flow) bindings[24]
                , (LinearLayout) bindings[19]
                , (TextView) bindings[7]
                , (LinearLayout) bindings[6]
                , (TextView) bindings[23]
                , (TextView) bindings[18]
                , (AvatarLayout) bindings[1]
                , (FlexboxLayout) bindings[11]
                , (TextView) bindings[9]
                , (FlexboxLayout) bindings[20]
                , (TextView) bindings[8]
        );
        // Each bound view's tag, used by mapBindings to locate it, is cleared once the reference
        // is held.
        this.followButton.setTag(null);
        this.unfollowButton.setTag(null);
        this.messageButton.setTag(null);
        this.editButton.setTag(null);
        this.titleText.setTag(null);
        this.titleLayout.setTag(null);
        this.bioText.setTag(null);
        this.tagsLayout.setTag(null);
        this.avatarImage.setTag(null);
        this.badgeImage.setTag(null);
        this.coverImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionsLayout.setTag(null);
        this.priceText.setTag(null);
        this.footerLayout.setTag(null);
        this.reviewText.setTag(null);
        this.avatarLayout.setTag(null);
        this.pictureFlexbox.setTag(null);
        this.tipText.setTag(null);
        this.chipFlexbox.setTag(null);
        this.captionText.setTag(null);
        setRootTag(root);
        // The number given to each ClickHandler is the sourceId that _internalCallbackOnClick
        // switches on. They are created before invalidateAll so the first full pass attaches
        // non-null listeners.
        this.mClickListener8 = new ClickHandler(this, 8);
        this.mClickListener4 = new ClickHandler(this, 4);
        this.mClickListener11 = new ClickHandler(this, 11);
        this.mClickListener5 = new ClickHandler(this, 5);
        this.mClickListener1 = new ClickHandler(this, 1);
        this.mClickListener6 = new ClickHandler(this, 6);
        this.mClickListener2 = new ClickHandler(this, 2);
        this.mClickListener9 = new ClickHandler(this, 9);
        this.mClickListener7 = new ClickHandler(this, 7);
        this.mClickListener3 = new ClickHandler(this, 3);
        this.mClickListener10 = new ClickHandler(this, 10);
        invalidateAll();
    }

    /**
     * Reached with a listener's source id. The presenter and user are read at click time, so a
     * later setPresenter or setUserInfo takes effect without re-attaching listeners, and a null
     * presenter makes every click a no-op. Ids by view: 1 titleLayout, 2 tagsLayout, 3
     * footerLayout, 4 avatarImage, 5 messageButton, 6 followButton, 7 badgeImage, 8 editButton, 9
     * unfollowButton, 10 coverImage, 11 actionsLayout.
     */
    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // presenter == null ? false : presenter.onDataReady()
                final ExploreCallbacks presenterValue = mPresenter;
                if (presenterValue != null) {
                    presenterValue.onDataReady();
                }
                break;
            }
            case 2: {
                // presenter == null ? false : presenter.onLoginRequired()
                final ExploreCallbacks presenterValue = mPresenter;
                if (presenterValue != null) {
                    presenterValue.onLoginRequired();
                }
                break;
            }
            case 3: {
                // presenter == null ? false : presenter.onPostingsClick()
                final ExploreCallbacks presenterValue = mPresenter;
                if (presenterValue != null) {
                    presenterValue.onPostingsClick();
                }
                break;
            }
            // A null user is still passed on here; only the cases that need getId check it.
            case 4: {
                // presenter == null ? false : presenter.onUserClick(userInfo)
                final ExploreCallbacks presenterValue = mPresenter;
                final UserInfo userInfoValue = mUserInfo;
                if (presenterValue != null) {
                    presenterValue.onUserClick(userInfoValue);
                }
                break;
            }
            case 5: {
                // presenter == null ? false : presenter.onRefreshComplete()
                final ExploreCallbacks presenterValue = mPresenter;
                if (presenterValue != null) {
                    presenterValue.onRefreshComplete();
                }
                break;
            }
            case 6: {
                // presenter == null ? false : presenter.onNetworkError()
                final ExploreCallbacks presenterValue = mPresenter;
                if (presenterValue != null) {
                    presenterValue.onNetworkError();
                }
                break;
            }
            // Both must be present because the user's id is read; without a user the click does
            // nothing.
            case 7: {
                // presenter == null ? false : (userInfo == null) ? false : presenter.onLikeCountChanged(userInfo.getId())
                final ExploreCallbacks presenterValue = mPresenter;
                final UserInfo userInfoValue = mUserInfo;
                if (presenterValue != null && userInfoValue != null) {
                    presenterValue.onLikeCountChanged(userInfoValue.getId());
                }
                break;
            }
            // Cases 8 to 11 repeat 5, 6, 7 and 4 for a second view each, so both views of a pair
            // trigger the same presenter call.
            case 8: {
                // presenter == null ? false : presenter.onRefreshComplete()
                final ExploreCallbacks presenterValue = mPresenter;
                if (presenterValue != null) {
                    presenterValue.onRefreshComplete();
                }
                break;
            }
            case 9: {
                // presenter == null ? false : presenter.onNetworkError()
                final ExploreCallbacks presenterValue = mPresenter;
                if (presenterValue != null) {
                    presenterValue.onNetworkError();
                }
                break;
            }
            case 10: {
                // presenter == null ? false : (userInfo == null) ? false : presenter.onLikeCountChanged(userInfo.getId())
                final ExploreCallbacks presenterValue = mPresenter;
                final UserInfo userInfoValue = mUserInfo;
                if (presenterValue != null && userInfoValue != null) {
                    presenterValue.onLikeCountChanged(userInfoValue.getId());
                }
                break;
            }
            case 11: {
                // presenter == null ? false : presenter.onUserClick(userInfo)
                final ExploreCallbacks presenterValue = mPresenter;
                final UserInfo userInfoValue = mUserInfo;
                if (presenterValue != null) {
                    presenterValue.onUserClick(userInfoValue);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Marks bit 0x1 and notifies BR.data, the same id setVariable maps to this setter; the views
     * update only when the scheduled executeBindings runs.
     */
    @Override
    public void setUserInfo(final UserInfo userInfo) {
        this.mUserInfo = userInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    /**
     * No observable fields are registered (the super call passes 0), so this always returns false.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    /**
     * Masks used below, from the bits 0x1 user, 0x2 tags, 0x4 presenter and 0x8 full. 0xd is user,
     * presenter or full, for counts and review visibility; 0x9 is user or full, for avatar and
     * identity texts; 0xb is user, tags or full, for the actions layout; 0xc is presenter or full,
     * for button setup; 0xa is tags or full, for medal icons; 0x8 alone is for listeners. Example:
     * setTags only gives 0x2, so just the 0xb and 0xa writes run.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taken and zeroed under the lock, so a setter called while binding sets a new bit and
            // schedules another pass rather than being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        final UserInfo userInfoValue = mUserInfo;
        final List<String> tagsValue = mTags;
        final ExploreCallbacks presenterValue = mPresenter;
        int followingCount;
        long userId;
        String reviewTextValue;
        int followerCount;
        int threadCount;
        String avatar;
        int userTagVisibility;
        String userTag;
        List<String> labelNames;
        String nickname;
        int verifiedVisibility;
        if ((dirtyFlags & 0xfL) != 0L) {
            // Counts and signature are read whenever the presenter changes too, because formatting
            // them needs the presenter.
            if ((dirtyFlags & 0xdL) != 0L) {
                UserStatistics userStatistics;
                if (userInfoValue != null) {
                    userStatistics = userInfoValue.getUserStatVO();
                    reviewTextValue = userInfoValue.getSignature();
                } else {
                    userStatistics = null;
                    reviewTextValue = null;
                }
                // Without statistics all three counts are 0; they are still formatted and shown as
                // the presenter's rendering of 0.
                if (userStatistics != null) {
                    followerCount = userStatistics.getFollowerCount();
                    threadCount = userStatistics.getThreadCount();
                    followingCount = userStatistics.getFollowingCount();
                } else {
                    followingCount = 0;
                    followerCount = 0;
                    threadCount = 0;
                }
            } else {
                followingCount = 0;
                reviewTextValue = null;
                followerCount = 0;
                threadCount = 0;
            }
            // Identity fields are refreshed only on a user change or a full pass.
            if ((dirtyFlags & 0x9L) != 0L) {
                boolean verified;
                boolean hasUserTag;
                UserTagVO userTagVO;
                if (userInfoValue != null) {
                    avatar = userInfoValue.getAvatar();
                    userId = userInfoValue.getId();
                    verified = userInfoValue.isVerified();
                    hasUserTag = userInfoValue.hasUserTag();
                    userTagVO = userInfoValue.getUserTag();
                    labelNames = userInfoValue.getLabelNames();
                    nickname = userInfoValue.getNicknameOrEmpty();
                } else {
                    // With a null user, userId is 0 and the avatar, labels and nickname are null;
                    // these values are still written below.
                    userId = 0L;
                    avatar = null;
                    verified = false;
                    hasUserTag = false;
                    userTagVO = null;
                    labelNames = null;
                    nickname = null;
                }
                dirtyFlags |= verified ? 0x800L : 0x400L;
                dirtyFlags |= hasUserTag ? 0x200L : 0x100L;
                // The badge and cover images share this one visibility: a verified user gets GONE,
                // an unverified one VISIBLE.
                verifiedVisibility = verified ? View.GONE : View.VISIBLE;
                userTagVisibility = hasUserTag ? View.VISIBLE : View.GONE;
                // The tag text is null whenever there is no UserTagVO, even if hasUserTag is true;
                // its visibility follows hasUserTag alone.
                userTag = userTagVO != null ? userTagVO.getTag() : null;
            } else {
                userId = 0L;
                verifiedVisibility = 0;
                avatar = null;
                userTagVisibility = 0;
                userTag = null;
                labelNames = null;
                nickname = null;
            }
        } else {
            // Nothing was dirty; these defaults are never written, since every write below is
            // guarded by a mask that would be zero.
            userId = 0L;
            followingCount = 0;
            reviewTextValue = null;
            threadCount = 0;
            followerCount = 0;
            verifiedVisibility = 0;
            avatar = null;
            userTagVisibility = 0;
            userTag = null;
            labelNames = null;
            nickname = null;
        }

        int actionsVisibility;
        if ((dirtyFlags & 0xbL) != 0L) {
            // isMedalVisible is not called for a null user, which hides the actions layout;
            // otherwise it decides from the user and the tags list.
            boolean showActions = userInfoValue != null && MedalBindingsKt.isMedalVisible(userInfoValue, tagsValue);
            dirtyFlags |= showActions ? 0x20L : 0x10L;
            actionsVisibility = showActions ? View.VISIBLE : View.GONE;
        } else {
            actionsVisibility = 0;
        }

        String followerCountText;
        String followingCountText;
        String threadCountText;
        int reviewTextVisibility;
        if ((dirtyFlags & 0xdL) != 0L) {
            boolean reviewTextEmpty;
            if (presenterValue != null) {
                // isEmptyText returning true gives reviewText GONE. Its text is written in the 0x9
                // block, so a presenter-only change updates visibility but not the text.
                reviewTextEmpty = presenterValue.isEmptyText(reviewTextValue);
                followerCountText = presenterValue.formatCount(followerCount);
                followingCountText = presenterValue.formatCount(followingCount);
                threadCountText = presenterValue.formatCount(threadCount);
            } else {
                // With no presenter the three count texts become null and reviewTextEmpty is
                // false, so the review text stays VISIBLE.
                followingCountText = null;
                followerCountText = null;
                threadCountText = null;
                reviewTextEmpty = false;
            }
            dirtyFlags |= reviewTextEmpty ? 0x80L : 0x40L;
            reviewTextVisibility = reviewTextEmpty ? View.GONE : View.VISIBLE;
        } else {
            followingCountText = null;
            followerCountText = null;
            threadCountText = null;
            reviewTextVisibility = 0;
        }

        // Listeners are attached only on a full pass; since they read state at click time, they
        // need no replacing.
        if ((dirtyFlags & 0x8L) != 0L) {
            this.followButton.setOnClickListener(mClickListener6);
            this.unfollowButton.setOnClickListener(mClickListener9);
            this.messageButton.setOnClickListener(mClickListener5);
            this.editButton.setOnClickListener(mClickListener8);
            this.titleLayout.setOnClickListener(mClickListener1);
            this.tagsLayout.setOnClickListener(mClickListener2);
            this.avatarImage.setOnClickListener(mClickListener4);
            this.badgeImage.setOnClickListener(mClickListener7);
            this.coverImage.setOnClickListener(mClickListener10);
            this.actionsLayout.setOnClickListener(mClickListener11);
            this.footerLayout.setOnClickListener(mClickListener3);
        }
        // The four buttons are configured from the presenter, which may be null, on presenter
        // changes or a full pass.
        if ((dirtyFlags & 0xcL) != 0L) {
            MedalBindingsKt.bindFollowButton(this.followButton, presenterValue);
            MedalBindingsKt.bindFollowedButton(this.unfollowButton, presenterValue);
            MedalBindingsKt.bindUnFollowClick(this.messageButton, presenterValue);
            MedalBindingsKt.bindUnFollowButton(this.editButton, presenterValue);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            // Follower count goes to titleText, following count to bioText and thread count to
            // priceText.
            TextViewBindingAdapter.setText(this.titleText, followerCountText);
            TextViewBindingAdapter.setText(this.bioText, followingCountText);
            TextViewBindingAdapter.setText(this.priceText, threadCountText);
            this.reviewText.setVisibility(reviewTextVisibility);
        }
        if ((dirtyFlags & 0x9L) != 0L) {
            // loadUserAvatar receives userId 0 and a null avatar when there is no user, so the
            // call still happens.
            BindingAdapters.loadUserAvatar(this.avatarImage, userId, avatar);
            this.badgeImage.setVisibility(verifiedVisibility);
            this.coverImage.setVisibility(verifiedVisibility);
            TextViewBindingAdapter.setText(this.reviewText, reviewTextValue);
            BindingAdapters.bindAvatarInfo(this.avatarLayout, userInfoValue, null, null);
            BindingAdapters.bindUserFlags(this.pictureFlexbox, labelNames);
            TextViewBindingAdapter.setText(this.tipText, userTag);
            this.tipText.setVisibility(userTagVisibility);
            TextViewBindingAdapter.setText(this.captionText, nickname);
        }
        if ((dirtyFlags & 0xbL) != 0L) {
            this.actionsLayout.setVisibility(actionsVisibility);
        }
        // Medal icons depend only on tags, so a user change alone leaves them as they are.
        if ((dirtyFlags & 0xaL) != 0L) {
            MedalBindingsKt.bindMedalIcons(this.chipFlexbox, tagsValue);
        }
    }

    /**
     * Bit 0x4 reruns count formatting, review visibility and button setup but leaves listeners in
     * place.
     */
    @Override
    public void setPresenter(final ExploreCallbacks presenter) {
        this.mPresenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    /**
     * Bit 0x2 reruns the actions visibility and medal icons; the list reference is stored as
     * given.
     */
    @Override
    public void setTags(final List<String> tags) {
        this.mTags = tags;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.tags);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including the all-bits -1L state before the constructor's
        // invalidateAll.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // BR.data maps to the user. The list cast is unchecked, so a wrong element type is only
        // noticed when elements are used, while a non-List value throws ClassCastException here.
        // Unknown ids return false.
        boolean variableSet = true;
        if (BR.data == variableId) {
            setUserInfo((UserInfo) variable);
        } else if (BR.tags == variableId) {
            setTags((List<String>) variable);
        } else if (BR.presenter == variableId) {
            setPresenter((ExploreCallbacks) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x8; since every mask includes 0x8, the next pass
            // recomputes and writes all views and attaches listeners.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    // click listeners, numbered by their source id
    private final View.OnClickListener mClickListener1;
    private final View.OnClickListener mClickListener10;
    private final View.OnClickListener mClickListener11;
    private final View.OnClickListener mClickListener2;
    private final View.OnClickListener mClickListener3;
    private final View.OnClickListener mClickListener4;
    private final View.OnClickListener mClickListener5;
    private final View.OnClickListener mClickListener6;
    private final View.OnClickListener mClickListener7;
    private final View.OnClickListener mClickListener8;
    private final View.OnClickListener mClickListener9;
}
