/*
 * Binds one row in which a single TextView shows the name of a ReportType, and a tap passes that
 * item to the view model's selectReportReason. The setters store the value in the parent's fields,
 * set a bit in mDirtyFlags and request a rebind. executeBindings then takes and clears the flags
 * under the lock and updates only the parts whose bits are set. Bit 1 is the view model, bit 2 the
 * item, and bit 4 a full refresh that also installs the click listener.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import click.ClickHandler;
import app.model.ReportType;

import com.ixlalor.community.common.ui.BR;
import com.ixlalor.community.common.viewmodel.CommonViewModel;

public class CommonViewModelBinding extends ReportTypeItemBinding implements ClickHandler.Listener {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	@Nullable
	private final View.OnClickListener mClickCallback;
	private long mDirtyFlags;

	public CommonViewModelBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
		// mapBindings fills a one-slot array from the root; with no include or id tables, the view
		// is found only by its binding tag.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
	}

	private CommonViewModelBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		super(bindingComponent, root, 0, (TextView) bindings[0]);
		// -1 marks every bit dirty; invalidateAll below narrows this to 4.
		mDirtyFlags = -1L;
		// The binding tag was needed only to locate the view during mapping, so it is cleared
		// afterwards.
		textView.setTag((Object) null);
		setRootTag(root);
		// Source id 1 is handed back to onClick; with only one callback, onClick never checks it.
		mClickCallback = new ClickHandler(this, 1);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assignment rather than OR drops other pending bits, which is harmless because bit 4
			// falls inside both masks in executeBindings, so every view is redone.
			mDirtyFlags = 4;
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
		// Returns false for any id it does not own, so the caller can tell that the variable is
		// not part of this layout.
		if (BR.viewModel == variableId) {
			setViewModel((CommonViewModel) variable);
		} else if (BR.item == variableId) {
			setItem((ReportType) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setItem(@Nullable final ReportType item) {
		// The field is written before the flag and the rebind request, so the next executeBindings
		// reads the new item.
		super.item = item;
		synchronized (this) {
			mDirtyFlags |= 2;
		}
		notifyPropertyChanged(BR.item);
		super.requestRebind();
	}

	@Override
	public void setViewModel(@Nullable final CommonViewModel viewModel) {
		super.viewModel = viewModel;
		synchronized (this) {
			mDirtyFlags |= 1;
		}
		notifyPropertyChanged(BR.viewModel);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		// No observable fields are registered (the local field count is 0), so no field change is
		// ever reported.
		return false;
	}

	@Override
	protected void executeBindings() {
		String itemName = null;
		final long dirtyFlags;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		final ReportType item = super.item;
		// Mask 6 means the item changed or a full refresh is pending. For example, flags 2 give 2
		// & 6 = 2, so the text is reset but the listener is skipped because 2 & 4 = 0. A null item
		// leaves itemName null, which clears the text.
		if ((dirtyFlags & 0x6L) != 0x0L && item != null) {
			itemName = item.getName();
		}
		if ((dirtyFlags & 0x4L) != 0x0L) {
			textView.setOnClickListener(mClickCallback);
		}
		if ((dirtyFlags & 0x6L) != 0x0L) {
			TextViewBindingAdapter.setText(textView, itemName);
		}
	}

	@Override
	public final void onClick(final int sourceId, final View callBackView) {
		final CommonViewModel viewModel = super.viewModel;
		final ReportType item = super.item;
		// Only the view model is checked; the item is passed on even when it is null.
		final boolean viewClickedNotNull = viewModel != null;
		if (viewClickedNotNull) {
			viewModel.selectReportReason(item);
		}
	}

	static {
		// There are no included layouts and no views looked up by id, so both tables stay null.
		sIncludes = null;
		sViewsWithIds = null;
	}
}
