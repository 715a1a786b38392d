/*
 * Binds a CircleArticle to a card showing reply and stat counts, a pluralised total of votes, the
 * poll's remaining text, the action button's liked state and the circle name. For polls the count
 * group is shown instead of the vote group. Three click sources reach the ExploreCallbacks: 1 from
 * the summary text to onArticleDetail, 2 from the action button to onArticleShare, and 3 from the
 * icon to onArticleClick. Dirty bits are 1 for a circle change (observable slot 0), 2 for the
 * position, 4 for the item, 8 for the listener and 16 for a full refresh. Item views use mask 0x14
 * and the circle name uses 0x15, so position and listener changes alter no view.
 */
package app.binding;

import android.icu.text.NumberFormat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.post.attachment.BindingAdapters;
import click.ClickHandler;
import app.explore.ExploreCallbacks;
import app.model.CircleArticle;
import app.model.CircleInfo;

import com.ixlalor.community.common.ui.BR;
import com.ixlalor.community.common.ui.R;

public class VoteItemBinding extends VoteBaseBinding implements ClickHandler.Listener {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	@NonNull
	private final ConstraintLayout mRoot;
	@Nullable
	private final View.OnClickListener mCallbackMore;
	@Nullable
	private final View.OnClickListener mCallbackSet;
	@Nullable
	private final View.OnClickListener mCallbackUp;
	private long mDirtyFlags;

	public VoteItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
		// Eleven slots are filled: index 0 is the root, index 10 the barrier (found through the id
		// table), and the rest are found by binding tags.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
	}

	private VoteItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		// A local field count of 1 gives one observable slot, used for the article's CircleInfo.
		super(bindingComponent, root, 1, (Barrier) bindings[10], (ImageView) bindings[8], (ImageButton) bindings[6],
				(TextView) bindings[9], (Group) bindings[5], (Group) bindings[2], (TextView) bindings[7],
				(AppCompatTextView) bindings[1], (TextView) bindings[3], (TextView) bindings[4]);
		// -1 marks everything dirty until invalidateAll narrows it to 16.
		mDirtyFlags = -1L;
		icon.setTag((Object) null);
		actionButton.setTag((Object) null);
		title.setTag((Object) null);
		voteGroup.setTag((Object) null);
		countGroup.setTag((Object) null);
		countText.setTag((Object) null);
		mRoot = (ConstraintLayout) bindings[0];
		mRoot.setTag((Object) null);
		summaryText.setTag((Object) null);
		totalText.setTag((Object) null);
		dateText.setTag((Object) null);
		setRootTag(root);
		// These ids are what onClick switches on; executeBindings puts id 2 on the action button,
		// 1 on the summary text and 3 on the icon.
		mCallbackUp = new ClickHandler(this, 2);
		mCallbackSet = new ClickHandler(this, 1);
		mCallbackMore = new ClickHandler(this, 3);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 16 replaces pending bits and lies inside every mask, so a full refresh redoes every
			// view and listener.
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
		// The presenter variable routes to setListener; any unknown id returns false.
		if (BR.position == variableId) {
			setPosition((Integer) variable);
		} else if (BR.item == variableId) {
			setItem((CircleArticle) variable);
		} else if (BR.presenter == variableId) {
			setListener((ExploreCallbacks) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setItem(@Nullable final CircleArticle item) {
		super.mItem = item;
		synchronized (this) {
			mDirtyFlags |= 4;
		}
		notifyPropertyChanged(BR.item);
		super.requestRebind();
	}

	@Override
	public void setListener(@Nullable final ExploreCallbacks listener) {
		super.mListener = listener;
		synchronized (this) {
			mDirtyFlags |= 8;
		}
		notifyPropertyChanged(BR.presenter);
		super.requestRebind();
	}

	@Override
	public void setPosition(@Nullable final Integer position) {
		// The position changes no view; it is read only when click ids 1 and 3 are handled.
		super.mPosition = position;
		synchronized (this) {
			mDirtyFlags |= 2;
		}
		notifyPropertyChanged(BR.position);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		switch (localFieldId) {
			case 0: {
				// Slot 0 holds the CircleInfo registered in executeBindings; other slots report no
				// change.
				return this.onUserChanged((CircleInfo) object, fieldId);
			}
			default: {
				return false;
			}
		}
	}

	private boolean onUserChanged(final CircleInfo circle, final int fieldId) {
		// Only a whole-object change (BR._all) marks the circle dirty; single-property changes
		// return false and do not rebind.
		if (fieldId == BR._all) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		int voteGroupVisibility = 0;
		int countGroupVisibility = 0;
		int summaryTextVisibility = 0;
		String itemCircleName = null;
		String titleAndroidStringGeneral_count = null;
		String countTextAndroidStringGeneral_count = null;
		String totalTextAndroidPluralsNovaCommuni = null;
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		boolean actionButtonUpIconButtonStateCheckableInt = false;
		String dateTextSummary = null;
		final CircleArticle item = super.mItem;
		// Mask 0x15 covers a circle change, an item change or a full refresh. For example, flags 1
		// give 1 & 0x14 = 0, so the item block is skipped and only the circle name is recomputed
		// and applied.
		if ((dirtyFlags & 0x15L) != 0x0L) {
			if ((dirtyFlags & 0x14L) != 0x0L) {
				boolean itemReady = false;
				boolean itemTypeFour = false;
				String itemSummary = null;
				int itemTotalVotes = 0;
				long itemThreadReplyCount = 0L;
				long itemThreadStatCount = 0L;
				// A null item keeps the defaults: not ready, so the summary is visible; not a
				// poll, so the vote group is visible and the count group hidden; and all counts 0.
				if (item != null) {
					itemReady = item.getReady();
					itemSummary = item.getPollRemainingText();
					itemTypeFour = item.isPoll();
					actionButtonUpIconButtonStateCheckableInt = item.isLiked();
					itemTotalVotes = item.getTotalVotes();
					itemThreadReplyCount = item.getCommentCount();
					itemThreadStatCount = item.getThreadStatCount();
				}
				if ((dirtyFlags & 0x14L) != 0x0L) {
					if (itemReady) {
						dirtyFlags |= 0x400L;
					} else {
						dirtyFlags |= 0x200L;
					}
				}
				if ((dirtyFlags & 0x14L) != 0x0L) {
					if (itemTypeFour) {
						dirtyFlags |= 0x40L;
						dirtyFlags |= 0x100L;
					} else {
						dirtyFlags |= 0x20L;
						dirtyFlags |= 0x80L;
					}
				}
				// The summary text is shown only while the item is not ready.
				summaryTextVisibility = (itemReady ? View.GONE : View.VISIBLE);
				// Exactly one of the two groups is visible: the count group for a poll, the vote
				// group otherwise.
				voteGroupVisibility = (itemTypeFour ? View.GONE : View.VISIBLE);
				countGroupVisibility = (itemTypeFour ? View.VISIBLE : View.GONE);
				// Formats in the default locale with grouping, for example 12345 becomes "12,345"
				// under an English locale.
				final String totalVotesFormatted = NumberFormat.getIntegerInstance().format(itemTotalVotes);
				// The long counts are boxed as format arguments for the general_count string.
				titleAndroidStringGeneral_count = title.getResources().getString(R.string.general_count,
						new Object[] { itemThreadReplyCount });
				countTextAndroidStringGeneral_count = countText.getResources().getString(R.string.general_count,
						new Object[] { itemThreadStatCount });
				// The quantity chosen is the raw vote count, while the text uses the formatted
				// number. For example, 1500 picks the plural form and shows "1,500" under an
				// English locale.
				totalTextAndroidPluralsNovaCommuni = totalText.getResources().getQuantityString(R.plurals.nova_community_total_votes,
						itemTotalVotes, new Object[] { totalVotesFormatted });
				// The date view shows the poll's remaining-time text.
				dateTextSummary = itemSummary;
			}
			CircleInfo itemCircle = null;
			if (item != null) {
				itemCircle = item.getCircle();
			}
			// Registering on each pass moves the listener to the current article's circle; a null
			// item or circle unregisters slot 0.
			updateRegistration(0, itemCircle);
			if (itemCircle != null) {
				itemCircleName = itemCircle.getName();
			}
		}
		if ((dirtyFlags & 0x10L) != 0x0L) {
			// Click listeners are set only on a full refresh, since they never change.
			icon.setOnClickListener(mCallbackMore);
			actionButton.setOnClickListener(mCallbackUp);
			summaryText.setOnClickListener(mCallbackSet);
		}
		if ((dirtyFlags & 0x14L) != 0x0L) {
			// The liked flag becomes the button's activated state.
			BindingAdapters.setButtonActivated(actionButton, actionButtonUpIconButtonStateCheckableInt);
			TextViewBindingAdapter.setText(title, titleAndroidStringGeneral_count);
			voteGroup.setVisibility(voteGroupVisibility);
			countGroup.setVisibility(countGroupVisibility);
			TextViewBindingAdapter.setText(countText, countTextAndroidStringGeneral_count);
			summaryText.setVisibility(summaryTextVisibility);
			TextViewBindingAdapter.setText(totalText, totalTextAndroidPluralsNovaCommuni);
			TextViewBindingAdapter.setText(dateText, dateTextSummary);
		}
		if ((dirtyFlags & 0x15L) != 0x0L) {
			// The summary text shows the circle name, and is refreshed even when only the circle
			// object changed.
			TextViewBindingAdapter.setText(summaryText, itemCircleName);
		}
	}

	@Override
	public final void onClick(final int sourceId, final View callBackView) {
		// Any source id other than 1, 2 or 3 does nothing.
		switch (sourceId) {
			case 1: {
				final ExploreCallbacks presenter = super.mListener;
				final Integer position = super.mPosition;
				final CircleArticle item = super.mItem;
				final boolean viewClickedNotNull = presenter != null;
				if (viewClickedNotNull) {
					presenter.onArticleDetail(item, position);
				}
				break;
			}
			case 2: {
				final ExploreCallbacks presenter = super.mListener;
				final CircleArticle item = super.mItem;
				final boolean viewClickedNotNull = presenter != null;
				// Only the listener is checked; the item may be null when passed on.
				if (viewClickedNotNull) {
					presenter.onArticleShare(item);
				}
				break;
			}
			case 3: {
				final ExploreCallbacks presenter = super.mListener;
				final Integer position = super.mPosition;
				final CircleArticle item = super.mItem;
				final boolean viewClickedNotNull = presenter != null;
				if (viewClickedNotNull) {
					presenter.onArticleClick(item, position);
				}
				break;
			}
		}
	}

	static {
		// Only the barrier is looked up by id; every other bound view is found by its tag.
		sIncludes = null;
		(sViewsWithIds = new SparseIntArray()).put(R.id.barrier,10);
	}
}
