/*
 * Row binding for a following list: inflates following_item through DataBindingUtil and leaves
 * field filling to UserItemBinding, adding only the row click. That click goes through
 * FollowingItemBinder, where the followers row uses its own helper.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import app.model.UserInfo;
import app.profile.followers.FollowingItemBinder;
import com.ixlalor.community.profile.R;

/** Binds following_item: one user of a following list. */
public class FollowingItemBinding extends UserItemBinding {
    public FollowingItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    /**
     * The result is cast to this class, so following_item must map to FollowingItemBinding or a
     * ClassCastException follows.
     */
    public static FollowingItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.following_item, parent, attachToParent);
    }

    @Override
    protected void bindClick(ConstraintLayout layout, UserInfo user) {
        // Runs from executeBindings for a non-null user on each rebind.
        FollowingItemBinder.INSTANCE.bindUserClick(layout, user);
    }
}
