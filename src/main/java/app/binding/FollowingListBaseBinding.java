/*
 * Base binding for a layout whose bound view is one CircleMineFollowingRecyclerview, exposed
 * publicly, plus the CircleListData in mDataSource that a concrete binding reads when it rebinds.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.home.model.CircleListData;

import com.ixlalor.community.common.ui.widget.CircleMineFollowingRecyclerview;

public abstract class FollowingListBaseBinding extends ViewDataBinding {
    public final CircleMineFollowingRecyclerview followingList;
    protected CircleListData mDataSource;

    protected FollowingListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CircleMineFollowingRecyclerview followingList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.followingList = followingList;
    }
}
