/*
 * Row binding for a followers list: inflates followers_item through DataBindingUtil and leaves
 * field filling to UserItemBinding, adding only the row click. That click goes through
 * FollowerItemHelper, where the following row uses its own binder.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import app.model.UserInfo;
import app.profile.followers.FollowerItemHelper;
import com.ixlalor.community.profile.R;

/** Binds followers_item: one user of a followers list. */
public class FollowersItemBinding extends UserItemBinding {
    public FollowersItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    /**
     * The result is cast to this class, so followers_item must map to FollowersItemBinding or a
     * ClassCastException follows.
     */
    public static FollowersItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.followers_item, parent, attachToParent);
    }

    @Override
    protected void bindClick(ConstraintLayout layout, UserInfo user) {
        // Runs from executeBindings for a non-null user on each rebind.
        FollowerItemHelper.INSTANCE.bindLayoutClick(layout, user);
    }
}
