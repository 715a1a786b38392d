/*
 * Holds the edit field, title text and toolbar of a bottom-sheet edit-text dialog layout, and
 * inflates that layout through the data-binding library. Both inflateView overloads end in
 * ViewDataBinding.inflateInternal with no parent, so the returned root view is not attached to
 * anything.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garberex.appcompat.widget.COUIEditText;
import com.garberex.appcompat.widget.toolbar.COUIToolbar;
import com.ixlalor.community.common.ui.R;

public abstract class BottomSheetEditTextBinding extends ViewDataBinding {
	@NonNull
	public final COUIEditText editText;
	@NonNull
	public final TextView dialogTitle;
	@NonNull
	public final COUIToolbar toolbar;

	/**
	 * The three views are supplied by whoever maps the layout; the fields are final, so these
	 * references last for the binding's life.
	 */
	protected BottomSheetEditTextBinding(@Nullable final Object bindingComponent, @NonNull final View root, final int localFieldCount, @NonNull final COUIEditText editText, @NonNull final TextView dialogTitle, @NonNull final COUIToolbar toolbar) {
		super(bindingComponent, root, localFieldCount);
		this.editText = editText;
		this.dialogTitle = dialogTitle;
		this.toolbar = toolbar;
	}

	@NonNull
	public static BottomSheetEditTextBinding inflateView(@NonNull final LayoutInflater inflater) {
		// Falls back to the default binding component registered on DataBindingUtil, which may be
		// null.
		return inflateView(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static BottomSheetEditTextBinding inflateView(@NonNull final LayoutInflater inflater, @Nullable final Object component) {
		// Null parent and attachToRoot false: the caller must place the returned root view itself.
		return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_bottom_sheet_edit_text_layout, null, false, component);
	}
}
