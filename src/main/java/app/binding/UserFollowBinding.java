/*
 * Binds a card for a popular item: title, author name, avatar and a tag shown in countView, all
 * read from an ExplorePopularDto. A tap on the inner ConstraintLayout passes the item and its
 * position to the ExploreListener. Dirty bits are 1 for the listener, 2 for the position, 4 for
 * the item and 8 for a full refresh. Views change only under bit 4 or 8, so listener and position
 * changes trigger a rebind but alter no view; both are read only in onClick. The barrier and the
 * follow and unfollow buttons are found by id and get no bindings here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.post.attachment.BindingAdapters;
import click.ClickHandler;
import app.explore.listener.ExploreListener;
import app.model.ExplorePopularDto;
import app.model.SlimUserInfo;

import com.garberex.appcompat.widget.COUILoadingButton;
import com.ixlalor.community.common.ui.BR;
import com.ixlalor.community.common.ui.R;
import com.ixlalor.community.common.ui.widget.AvatarLayout;

public class UserFollowBinding extends AbstractCircleCardBinding implements ClickHandler.Listener {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	@NonNull
	private final ConstraintLayout mRoot;
	@Nullable
	private final View.OnClickListener mClickCallback;
	private long mDirtyFlags;

	public UserFollowBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
		// Nine slots are filled: index 0 is the CardView root, index 1 the inner row layout, and
		// indices 6 to 8 come from the id table in the static block.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
	}

	private UserFollowBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		// A local field count of 0 means nothing is registered as observable, which is why
		// onFieldChange always returns false.
		super(bindingComponent, root, 0, (Barrier) bindings[6], (COUILoadingButton) bindings[8],
				(COUILoadingButton) bindings[7], (CardView) bindings[0], (TextView) bindings[5], (TextView) bindings[3],
				(TextView) bindings[4], (AvatarLayout) bindings[2]);
		// -1 marks everything dirty until invalidateAll sets it to 8.
		mDirtyFlags = -1L;
		cardView.setTag((Object) null);
		// The inner layout is kept privately because it, not the card, receives the click
		// listener.
		mRoot = (ConstraintLayout) bindings[1];
		mRoot.setTag((Object) null);
		titleView.setTag((Object) null);
		countView.setTag((Object) null);
		nameView.setTag((Object) null);
		avatarLayout.setTag((Object) null);
		setRootTag(root);
		// Id 1 is the only source, so onClick does not check it.
		mClickCallback = new ClickHandler(this, 1);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 8 replaces pending bits; it lies in both masks in executeBindings, so every view and
			// the listener are redone.
			mDirtyFlags = 8;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(final int variableId, @Nullable final Object variable) {
		boolean variableSet = true;
		// The presenter variable routes to setActions and the position variable routes to
		// setIndex; any other id returns false.
		if (BR.presenter == variableId) {
			setActions((ExploreListener) variable);
		} else if (BR.position == variableId) {
			setIndex((Integer) variable);
		} else if (BR.item == variableId) {
			setItem((ExplorePopularDto) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setItem(@Nullable final ExplorePopularDto item) {
		super.item = item;
		synchronized (this) {
			mDirtyFlags |= 4;
		}
		notifyPropertyChanged(BR.item);
		super.requestRebind();
	}

	@Override
	public void setActions(@Nullable final ExploreListener actions) {
		super.actions = actions;
		synchronized (this) {
			mDirtyFlags |= 1;
		}
		// Notifies BR.presenter, the same id setVariable uses for this value.
		notifyPropertyChanged(BR.presenter);
		super.requestRebind();
	}

	@Override
	public void setIndex(@Nullable final Integer index) {
		super.position = index;
		synchronized (this) {
			mDirtyFlags |= 2;
		}
		notifyPropertyChanged(BR.position);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		final long dirtyFlags;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		final ExplorePopularDto item = super.item;
		String nameViewAuthorName = null;
		SlimUserInfo itemUserInfo = null;
		String titleViewTitle = null;
		// Mask 0xC is item or full refresh; with a null item the three values stay null and the
		// name and title are cleared.
		if ((dirtyFlags & 0xCL) != 0x0L && item != null) {
			nameViewAuthorName = item.getAuthorName();
			itemUserInfo = item.getUserInfo();
			titleViewTitle = item.getTitle();
		}
		if ((dirtyFlags & 0x8L) != 0x0L) {
			// The listener is attached only on a full refresh, since it never changes.
			mRoot.setOnClickListener(mClickCallback);
		}
		if ((dirtyFlags & 0xCL) != 0x0L) {
			TextViewBindingAdapter.setText(titleView, titleViewTitle);
			// The whole item, possibly null, goes to bindPopularTag, which decides what countView
			// shows.
			BindingAdapters.bindPopularTag(countView, item);
			TextViewBindingAdapter.setText(nameView, nameViewAuthorName);
			// The avatar gets the user info from the item, or null when the item is null.
			BindingAdapters.bindAvatar(avatarLayout, itemUserInfo, null);
		}
	}

	@Override
	public final void onClick(final int sourceId, final View callBackView) {
		final ExploreListener presenter = super.actions;
		final Integer index = super.position;
		final ExplorePopularDto item = super.item;
		final boolean viewClickedNotNull = presenter != null;
		if (viewClickedNotNull) {
			// Only the presenter is checked; a null item or position is passed on as is.
			presenter.onPopularItemClick(item, index);
		}
	}

	static {
		// Views not tagged for binding are mapped by resource id into fixed slots: the barrier to
		// 6, unfollow to 7 and follow to 8.
		sIncludes = null;
		(sViewsWithIds = new SparseIntArray()).put(R.id.barrier, 6);
		UserFollowBinding.sViewsWithIds.put(R.id.btn_unfollow, 7);
		UserFollowBinding.sViewsWithIds.put(R.id.btn_follow, 8);
	}
}
