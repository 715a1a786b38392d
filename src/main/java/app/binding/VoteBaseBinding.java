/*
 * Declares the views of a vote or article card: title, icon, count, summary, total, date, a
 * barrier, an action button and two Groups. It also holds protected slots for an ExploreCallbacks
 * listener, a position and a CircleArticle item. A concrete binding implements the three setters
 * and reads these slots when binding and on clicks.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import app.explore.ExploreCallbacks;
import app.model.CircleArticle;

public abstract class VoteBaseBinding extends ViewDataBinding {
	public final TextView title;
	public final ImageView icon;
	public final TextView countText;
	public final AppCompatTextView summaryText;
	// Total count of user votes.
	public final TextView totalText;
	public final TextView dateText;
	public final Barrier barrier;
	public final ImageButton actionButton;
	/**
	 * As ConstraintLayout Groups, setting visibility on either one applies it to every view the
	 * group references.
	 */
	public final Group voteGroup;
	public final Group countGroup;
	/**
	 * Protected so the concrete binding can read the current listener, position and item when
	 * binding views and handling clicks.
	 */
	protected ExploreCallbacks mListener;
	protected Integer mPosition;
	protected CircleArticle mItem;

	/**
	 * The constructor takes views in a different order from the field declarations (barrier, icon
	 * and actionButton first), so a subclass must follow this parameter order.
	 */
	protected VoteBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
			Barrier barrier, ImageView icon, ImageButton actionButton, TextView title, Group voteGroup,
			Group countGroup, TextView countText, AppCompatTextView summaryText, TextView totalText, TextView dateText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.barrier = barrier;
		this.icon = icon;
		this.actionButton = actionButton;
		this.title = title;
		this.voteGroup = voteGroup;
		this.countGroup = countGroup;
		this.countText = countText;
		this.summaryText = summaryText;
		this.totalText = totalText;
		this.dateText = dateText;
	}

	public abstract void setListener(@Nullable ExploreCallbacks presenter);

	public abstract void setPosition(@Nullable Integer position);

	public abstract void setItem(@Nullable CircleArticle item);
}
