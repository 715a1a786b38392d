/*
 * Abstract binding for the user card layout. It holds the card's widgets as final fields set once
 * in the constructor, plus three variables: a tag list, a UserInfo and an ExploreCallbacks
 * presenter, whose setters a concrete subclass implements. It has no inflate method. In this
 * document it appears as the nested card inside UserHeaderBinding, which pushes user info and tags
 * from its Triple item and its own view model as presenter, then runs this card's bindings in the
 * same pass.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.ViewDataBinding;

import com.garberex.appcompat.widget.COUILoadingButton;
import com.google.android.flexbox.FlexboxLayout;
import com.ixlalor.community.common.ui.widget.AvatarLayout;

import app.explore.ExploreCallbacks;
import app.model.UserInfo;

import java.util.List;

/**
 * Binding for layout_user_header_item layout.
 * 用户卡片布局绑定类, 用于操作用户卡片布局中的控件.
 */
public abstract class ProfileCardBinding extends ViewDataBinding {
    /**
     * Null until setTags runs; UserHeaderBinding passes the third element of its item, or null
     * when that item is null.
     */
    protected List<String> mTags;    //用户标签列表

    /**
     * Comes from the first element of the header's Triple item, and the header passes null when
     * that item is null.
     */
    protected UserInfo mUserInfo;    //用户信息

    /**
     * Receives the same ExploreCallbacks the enclosing header holds, refreshed whenever the
     * header's view model changes or the header is fully invalidated.
     */
    protected ExploreCallbacks mPresenter;    //ExploreCallbacks实例

    //绑定的控件:
    public final COUILoadingButton followButton;
    public final COUILoadingButton unfollowButton;
    public final COUILoadingButton messageButton;
    public final COUILoadingButton editButton;
    public final TextView titleText;
    public final LinearLayout titleLayout;
    public final TextView subtitleText;
    public final TextView bioText;
    public final LinearLayout tagsLayout;
    public final TextView countText;
    public final ImageView avatarImage;
    public final ImageView badgeImage;
    public final ImageView coverImage;
    public final LinearLayout infoLayout;
    public final LinearLayout extraLayout;
    /**
     * Flow is a ConstraintLayout helper that positions the views it references rather than a
     * parent that contains them.
     */
    public final Flow tagsFlow;
    public final LinearLayout actionsLayout;
    public final TextView priceText;
    public final LinearLayout footerLayout;
    public final TextView ratingText;
    public final TextView reviewText;
    public final AvatarLayout avatarLayout;
    public final FlexboxLayout pictureFlexbox;
    public final TextView tipText;
    public final FlexboxLayout chipFlexbox;
    public final TextView captionText;

    /**
     * Arguments arrive in this fixed order from the subclass's mapping and are stored unchanged.
     * Swapping two arguments of the same type would bind the wrong widget without any error.
     */
    protected ProfileCardBinding(Object _bindingComponent, View _root, int _localFieldCount,

            //绑定的控件:
                                 COUILoadingButton followButton,
                                 COUILoadingButton unfollowButton,
                                 COUILoadingButton messageButton,
                                 COUILoadingButton editButton,
                                 TextView titleText,
                                 LinearLayout titleLayout,
                                 TextView subtitleText,
                                 TextView bioText,
                                 LinearLayout tagsLayout,
                                 TextView countText,
                                 ImageView avatarImage,
                                 ImageView badgeImage,
                                 ImageView coverImage,
                                 LinearLayout infoLayout,
                                 LinearLayout extraLayout,
                                 Flow tagsFlow,
                                 LinearLayout actionsLayout,
                                 TextView priceText,
                                 LinearLayout footerLayout,
                                 TextView ratingText,
                                 TextView reviewText,
                                 AvatarLayout avatarLayout,
                                 FlexboxLayout pictureFlexbox,
                                 TextView tipText,
                                 FlexboxLayout chipFlexbox,
                                 TextView captionText) {
        // _localFieldCount tells ViewDataBinding how many observable fields the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);

        this.followButton = followButton;
        this.unfollowButton = unfollowButton;
        this.messageButton = messageButton;
        this.editButton = editButton;
        this.titleText = titleText;
        this.titleLayout = titleLayout;
        this.subtitleText = subtitleText;
        this.bioText = bioText;
        this.tagsLayout = tagsLayout;
        this.countText = countText;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.coverImage = coverImage;
        this.infoLayout = infoLayout;
        this.extraLayout = extraLayout;
        this.tagsFlow = tagsFlow;
        this.actionsLayout = actionsLayout;
        this.priceText = priceText;
        this.footerLayout = footerLayout;
        this.ratingText = ratingText;
        this.reviewText = reviewText;
        this.avatarLayout = avatarLayout;
        this.pictureFlexbox = pictureFlexbox;
        this.tipText = tipText;
        this.chipFlexbox = chipFlexbox;
        this.captionText = captionText;
    }

    /**
     * 设置用户信息.
     */
    public abstract void setUserInfo(UserInfo userInfo);

    /**
     * 设置用户标签列表.
     */
    public abstract void setTags(List<String> tags);

    /**
     * 设置ExploreCallbacks实例.
     */
    public abstract void setPresenter(ExploreCallbacks presenter);

}
