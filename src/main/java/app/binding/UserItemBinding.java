/*
 * Declares the views of a card layout (card, barrier, avatar layout and image, row layout, and
 * name, time and content text) plus protected slots for an ExploreListener, a position and an
 * ExploreSmallBanner item. A concrete binding implements the three setters and fills these slots.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.explore.listener.ExploreListener;
import app.model.ExploreSmallBanner;

import com.ixlalor.community.common.ui.widget.AvatarLayout;

public abstract class UserItemBinding extends ViewDataBinding {
	public final CardView cardView;
	public final Barrier barrier;
	public final AvatarLayout avatarLayout;
	public final ImageFilterView avatarImage;
	public final ConstraintLayout rootLayout;
	public final TextView nameView;
	public final TextView timeView;
	public final TextView contentView;
	/**
	 * Protected so the concrete binding can read the current values when binding views or handling
	 * clicks.
	 */
	protected ExploreListener mPresenter;
	protected Integer mPosition;
	protected ExploreSmallBanner mItem;

	/**
	 * Parameter order differs from field order (barrier comes first), so a subclass must pass
	 * views in this order; no view is checked for null.
	 */
	protected UserItemBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
			final Barrier barrier, final CardView cardView, final AvatarLayout avatarLayout,
			final ImageFilterView avatarImage, final ConstraintLayout rootLayout, final TextView nameView,
			final TextView timeView, final TextView contentView) {
		super(_bindingComponent, _root, _localFieldCount);
		// Each argument is stored unchanged in the final field of the same name.
		this.barrier = barrier;
		this.cardView = cardView;
		this.avatarLayout = avatarLayout;
		this.avatarImage = avatarImage;
		this.rootLayout = rootLayout;
		this.nameView = nameView;
		this.timeView = timeView;
		this.contentView = contentView;
	}

	public abstract void setPresenter(@Nullable ExploreListener presenter);

	public abstract void setPosition(@Nullable Integer position);

	public abstract void setItem(@Nullable ExploreSmallBanner item);
}
