package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garberex.appcompat.widget.COUILoadingButton;
import com.google.android.flexbox.FlexboxLayout;
import com.ixlalor.community.common.ui.BR;
import com.ixlalor.community.common.ui.widget.AvatarLayout;

import java.util.List;

import app.binding.ProfileCardBinding;
import app.explore.ExploreCallbacks;
import app.model.UserInfo;
import app.model.UserStatistics;

/**
 * The signed-in user's card on the home feed: avatar, name, signature, counts and tags. A tap on
 * the card opens the user through the presenter.
 */
public class UserHeaderItemBinding extends ProfileCardBinding implements View.OnClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final View rootView;
    private long mDirtyFlags = -1L;

    public UserHeaderItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private UserHeaderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (COUILoadingButton) bindings[1],
                (COUILoadingButton) bindings[2],
                (COUILoadingButton) bindings[3],
                (COUILoadingButton) bindings[4],
                (TextView) bindings[5],
                (LinearLayout) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[8],
                (LinearLayout) bindings[9],
                (TextView) bindings[10],
                (ImageView) bindings[11],
                (ImageView) bindings[12],
                (ImageView) bindings[13],
                (LinearLayout) bindings[14],
                (LinearLayout) bindings[15],
                (Flow) bindings[16],
                (LinearLayout) bindings[17],
                (TextView) bindings[18],
                (LinearLayout) bindings[19],
                (TextView) bindings[20],
                (TextView) bindings[21],
                (AvatarLayout) bindings[22],
                (FlexboxLayout) bindings[23],
                (TextView) bindings[24],
                (FlexboxLayout) bindings[25],
                (TextView) bindings[26]);
        this.rootView = (View) bindings[0];
        this.rootView.setTag(null);
        this.titleText.setTag(null);
        this.bioText.setTag(null);
        this.countText.setTag(null);
        this.avatarLayout.setTag(null);
        this.tagsLayout.setTag(null);
        this.chipFlexbox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.userInfo == variableId) {
            setUserInfo((UserInfo) variable);
        } else if (BR.tags == variableId) {
            setTags((List<String>) variable);
        } else if (BR.presenter == variableId) {
            setPresenter((ExploreCallbacks) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setUserInfo(UserInfo userInfo) {
        this.mUserInfo = userInfo;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.userInfo);
        super.requestRebind();
    }

    @Override
    public void setTags(List<String> tags) {
        this.mTags = tags;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.tags);
        super.requestRebind();
    }

    @Override
    public void setPresenter(ExploreCallbacks presenter) {
        this.mPresenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void onClick(View view) {
        UserInfo userInfo = mUserInfo;
        ExploreCallbacks presenter = mPresenter;
        if (userInfo != null && presenter != null) {
            presenter.onUserClick(userInfo);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        UserInfo userInfo = mUserInfo;
        List<String> tags = mTags;
        if ((dirtyFlags & 9L) != 0) {
            this.titleText.setText(userInfo != null ? userInfo.getNicknameOrEmpty() : null);
            String signature = userInfo != null ? userInfo.getSignature() : null;
            this.bioText.setText(signature);
            this.bioText.setVisibility(signature == null || signature.isEmpty() ? View.GONE : View.VISIBLE);
            UserStatistics statistics = userInfo != null ? userInfo.getUserStatVO() : null;
            this.countText.setText(statistics != null ? String.valueOf(statistics.getFollowerCount()) : null);
            this.avatarLayout.bindUserInfo(userInfo, "Homepage", "user_header");
        }
        if ((dirtyFlags & 10L) != 0) {
            this.chipFlexbox.removeAllViews();
            if (tags != null) {
                for (String tag : tags) {
                    TextView chip = new TextView(this.chipFlexbox.getContext());
                    chip.setText(tag);
                    this.chipFlexbox.addView(chip);
                }
            }
            this.tagsLayout.setVisibility(tags == null || tags.isEmpty() ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 8L) != 0) {
            this.rootView.setOnClickListener(this);
        }
    }
}
