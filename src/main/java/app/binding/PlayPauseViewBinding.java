/*
 * Exposes the play button and pause icon of a play-and-pause layout and inflates that layout
 * through the data-binding library. The abstract setState, together with the protected
 * playPauseView and mState, is left for a concrete binding to implement.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.community.common.ui.R;
import com.ixlalor.community.common.ui.widget.PlayAndPauseView;

public abstract class PlayPauseViewBinding extends ViewDataBinding {
	@NonNull
	public final ImageView playButton;
	@NonNull
	public final ImageView pauseIcon;
	/**
	 * These are protected and not set in this class; a concrete binding supplies and uses them.
	 */
	protected PlayAndPauseView playPauseView;
	protected int mState;

	protected PlayPauseViewBinding(@Nullable final Object _bindingComponent, @NonNull final View _root,
			final int _localFieldCount, @NonNull final ImageView playButton, @NonNull final ImageView pauseIcon) {
		super(_bindingComponent, _root, _localFieldCount);
		this.playButton = playButton;
		this.pauseIcon = pauseIcon;
	}

	@NonNull
	public static PlayPauseViewBinding inflateView(@NonNull final LayoutInflater inflater,
			@Nullable final ViewGroup root, final boolean attachToRoot) {
		// Uses the default binding component registered on DataBindingUtil, which may be null.
		return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static PlayPauseViewBinding inflateView(@NonNull final LayoutInflater inflater,
			@Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
		// When attachToRoot is true and root is non-null, the inflated view is added to root;
		// otherwise root only supplies layout parameters, as with LayoutInflater.
		return ViewDataBinding.inflateInternal(inflater, R.layout.layout_play_and_pause_view,
				root, attachToRoot, component);
	}

	/**
	 * The meaning of the int values is set by the implementing binding, not here.
	 */
	public abstract void setState(final int state);
}
