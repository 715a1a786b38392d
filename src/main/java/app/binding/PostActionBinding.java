/*
 * Binds a circle row that shows an avatar image, a name, a label with a count formatted by the
 * presenter, and a button that is visible only when the circle reports isIdentityOwner. Data comes
 * from the CircleInfo inside a CircleJoinedData item, and a tap on the row is forwarded to the
 * ArticleCounter presenter with the position. Dirty bits are 1 for a change to CircleInfo, 2 for
 * the presenter, 4 for the position, 8 for the item and 16 for a full refresh. The CircleInfo is
 * registered as observable slot 0, so a change to the whole object sets bit 1 and triggers a
 * rebind. executeBindings clears the flags under the lock and refreshes only the views whose bits
 * are set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.post.attachment.BindingAdapters;
import click.ClickHandler;
import app.explore.listener.ArticleCounter;
import app.model.AttachmentInfo;
import app.model.CircleInfo;
import app.model.CircleJoinedData;

import com.garberex.appcompat.widget.COUIButton;
import com.ixlalor.community.common.ui.BR;

public class PostActionBinding extends AbstractCreateCircleBinding implements ClickHandler.Listener {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	@NonNull
	private final ConstraintLayout mRoot;
	@Nullable
	private final View.OnClickListener mClickCallback;
	private long mDirtyFlags;

	public PostActionBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
		// Maps five views into the array, with index 0 the root ConstraintLayout; the other four
		// are passed to the parent constructor.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	private PostActionBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		// A local field count of 1 reserves the single observable slot that executeBindings fills
		// with the CircleInfo.
		super(bindingComponent, root, 1, (COUIButton) bindings[2], (ImageFilterView) bindings[1], (TextView) bindings[4],
				(TextView) bindings[3]);
		// -1 marks everything dirty until invalidateAll narrows it to 16.
		mDirtyFlags = -1L;
		createButton.setTag((Object) null);
		iconView.setTag((Object) null);
		mRoot = (ConstraintLayout) bindings[0];
		mRoot.setTag((Object) null);
		labelView.setTag((Object) null);
		descView.setTag((Object) null);
		setRootTag(root);
		// Only one callback exists, so the id 1 is never checked in onClick.
		mClickCallback = new ClickHandler(this, 1);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 16 replaces the pending bits; it lies inside every mask in executeBindings, so all
			// views and the click listener are redone.
			mDirtyFlags = 16;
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
		// The handler variable routes to setPresenter and the circle variable routes to setItem;
		// the position arrives boxed and may be null.
		if (BR.handler == variableId) {
			setPresenter((ArticleCounter) variable);
		} else if (BR.position == variableId) {
			setPosition((Integer) variable);
		} else if (BR.circle == variableId) {
			setItem((CircleJoinedData) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setItem(@Nullable final CircleJoinedData item) {
		super.item = item;
		synchronized (this) {
			mDirtyFlags |= 8;
		}
		notifyPropertyChanged(BR.item);
		super.requestRebind();
	}

	public void setPresenter(@Nullable final ArticleCounter presenter) {
		super.actions = presenter;
		synchronized (this) {
			mDirtyFlags |= 2;
		}
		notifyPropertyChanged(BR.presenter);
		super.requestRebind();
	}

	public void setPosition(@Nullable final Integer position) {
		// Position affects no view (bit 4 is in none of the masks); it is read only when a click
		// is handled.
		super.position = position;
		synchronized (this) {
			mDirtyFlags |= 4;
		}
		notifyPropertyChanged(BR.position);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		switch (localFieldId) {
			case 0: {
				// Slot 0 is the CircleInfo registered in executeBindings; any other slot reports
				// no change.
				return this.onContentChanged((CircleInfo) object, fieldId);
			}
			default: {
				return false;
			}
		}
	}

	private boolean onContentChanged(final CircleInfo circle, final int fieldId) {
		// Only a whole-object change (BR._all) marks the circle dirty; a single-property change
		// returns false and does not cause a rebind.
		if (fieldId == BR._all) {
			synchronized (this) {
				mDirtyFlags |= 1;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		String labelViewCircleCountText = null;
		boolean iconViewIdentityOwner = false;
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		String descViewCircleName = null;
		final ArticleCounter presenter = super.actions;
		final CircleJoinedData item = super.item;
		String iconViewCircleAvatar = null;
		int createButtonVisibility = 0;
		// Mask 0x1B covers every bit except position. For example, flags 4 give 4 & 0x1B = 0, so
		// nothing is recomputed and no view is touched.
		if ((dirtyFlags & 0x1BL) != 0x0L) {
			CircleInfo itemCircle = null;
			if (item != null) {
				itemCircle = item.getCircleJoinedDTO();
			}
			// Registering on each pass moves the change listener from the previous CircleInfo to
			// the current one; a null item or circle unregisters slot 0.
			updateRegistration(0, itemCircle);
			// Name, avatar and owner state are recomputed only for a change to the circle or item,
			// or a full refresh, and not when only the presenter changed.
			if ((dirtyFlags & 0x19L) != 0x0L) {
				if (itemCircle != null) {
					descViewCircleName = itemCircle.getName();
					iconViewIdentityOwner = itemCircle.isIdentityOwner();
					iconViewCircleAvatar = itemCircle.getAvatar();
				}
				if ((dirtyFlags & 0x19L) != 0x0L) {
					if (iconViewIdentityOwner) {
						dirtyFlags |= 0x40L;
					} else {
						dirtyFlags |= 0x20L;
					}
				}
				// A null circle leaves the owner flag false, so the button is GONE.
				createButtonVisibility = (iconViewIdentityOwner ? View.VISIBLE : View.GONE);
			}
			// With no circle the count stays 0 and is still formatted, provided a presenter is
			// set.
			int count = 0;
			if (itemCircle != null) {
				count = itemCircle.getMemberCount();
			}
			if (presenter != null) {
				// The circle's member count is what the presenter formats; with no presenter the
				// label text stays null and is cleared.
				labelViewCircleCountText = presenter.formatArticleCount(count);
			}
		}
		AttachmentInfo iconViewAttach = null;
		if ((dirtyFlags & 0x19L) != 0x0L) {
			// The avatar URL may be null when there is no circle; the result is passed to
			// loadMedia as is.
			iconViewAttach = AttachmentInfo.fromUrl(iconViewCircleAvatar);
		}
		if ((dirtyFlags & 0x10L) != 0x0L) {
			// The row's click listener is installed only on a full refresh, since it never
			// changes.
			mRoot.setOnClickListener(mClickCallback);
		}
		if ((dirtyFlags & 0x19L) != 0x0L) {
			createButton.setVisibility(createButtonVisibility);
			BindingAdapters.loadMedia(iconView, iconViewAttach, null, null, null);
			TextViewBindingAdapter.setText(descView, descViewCircleName);
		}
		if ((dirtyFlags & 0x1BL) != 0x0L) {
			// The label is also redone on a presenter change (bit 2), because its text comes from
			// the presenter's formatting.
			TextViewBindingAdapter.setText(labelView, labelViewCircleCountText);
		}
	}

	@Override
	public final void onClick(final int sourceId, final View callBackView) {
		final ArticleCounter presenter = super.actions;
		final Integer position = super.position;
		final CircleJoinedData item = super.item;
		final boolean viewClickedNotNull = presenter != null;
		final boolean viewItemNotNull = item != null;
		// Both presenter and item must be non-null; the circle is read from the item at click time
		// and the position may be null.
		if (viewClickedNotNull && viewItemNotNull) {
			presenter.onCircleClick(item.getCircleJoinedDTO(), position);
		}
	}

	static {
		sIncludes = null;
		sViewsWithIds = null;
	}
}
