/*
 * Binds one media row that includes a divider view. The plain checkbox is two-way bound to
 * viewModel.checkedState and is shown or hidden by selectionSpec.enableOriginal. The media check
 * box is bound from mediaItem and config through bindChecked. Setters and the observable callback
 * record dirty bits under the instance lock and request a rebind. executeBindings then snapshots
 * and clears those bits and updates only the affected views. The divider is held for callers and
 * is not touched during binding.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.gallery.binding.BR;
import app.media.ui.CheckBindingsKt;
import app.media3.MediaItem;
import app.media3.SelectionSpec;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.oplus.microfiche.R;
import com.oplus.microfiche.internal.widget.MediaCheckBox;

import gallery.GalleryViewModel;
import ui.selection.MediaViewModel;

// binding for the media item layout with a divider

public class MediaItemWithDividerBinding extends MediaItemBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // selectedMedias and divider are found by id in slots 3 and 4; checkBox and mediaCheckBox
        // are found by tag.
        sViewsWithIds.put(R.id.selectedMedias, 3);
        sViewsWithIds.put(R.id.divider, 4);
    }

    private final ConstraintLayout root;
    /**
     * Bits: 0x1 checkedState changed, 0x2 config, 0x4 mediaItem, 0x8 viewModel, 0x10 full
     * invalidate. The initial -1 leaves the binding reporting pending work until the constructor's
     * invalidateAll sets 0x10.
     */
    private long dirtyFlags = -1;
    /**
     * Pushes a tap on the checkbox into viewModel.checkedState, and does nothing when either is
     * null. The resulting notification sets 0x1 and rebinds, and setChecked skips views that
     * already match, so no endless loop forms.
     */
    private InverseBindingListener checkedChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            final boolean checked = checkBox.isChecked();
            MediaViewModel viewModel = MediaItemWithDividerBinding.this.viewModel;
            final boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                final ObservableBoolean viewModelCheckedState = viewModel.getCheckedState();
                final boolean viewModelCheckedStateJavaLangObjectNull = (viewModelCheckedState) != (null);
                if (viewModelCheckedStateJavaLangObjectNull) {
                    viewModelCheckedState.set(checked);
                }
            }
        }
    };

    public MediaItemWithDividerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root 0, checkBox 1, mediaCheckBox 2, selectedMedias 3, divider 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    /**
     * The single local field slot is for the observed checkedState; the divider view from slot 4
     * is handed to the base class.
     */
    private MediaItemWithDividerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (CheckBox) bindings[1],
                (MediaCheckBox) bindings[2],
                (View) bindings[4],
                (View) bindings[3]
        );
        // Removes the mapping tags now that the views are held in fields.
        this.checkBox.setTag(null);
        this.mediaCheckBox.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Requests the first full bind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment is enough, since 0x10 alone already refreshes every view.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false; a value of the wrong type for a known id throws
        // ClassCastException.
        boolean variableSet = true;
        if (BR.config == variableId) {
            setConfig((MediaItem) variable);
        } else if (BR.mediaItem == variableId) {
            setMediaItem((GalleryViewModel) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((MediaViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The field is assigned before the bit and the rebind request, so the scheduled pass sees this
     * item.
     */
    @Override
    public void setMediaItem(@Nullable GalleryViewModel MediaItem) {

        this.mediaItem = MediaItem;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.mediaItem);
        super.requestRebind();
    }

    @Override
    public void setConfig(@Nullable MediaItem Config) {

        this.config = Config;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.config);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable MediaViewModel ViewModel) {

        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The local copy is taken and the field reset under the lock, so concurrent setters
            // record bits for a later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }


        MediaItem config = this.config;
        GalleryViewModel mediaItem = this.mediaItem;
        MediaViewModel viewModel = this.viewModel;

        int viewModelCheckedStateJavaLangObjectBooleanViewVISIBLEViewGONE = 0;
        boolean viewModelCheckedStateJavaLangObjectGet = false;
        boolean viewModelSelectionSpecEnableOriginal = false;
        SelectionSpec viewModelSelectionSpec = null;
        ObservableBoolean viewModelCheckedState = null;


        // The checked value is re-read on a full invalidate (0x10), a new viewModel (0x8) or an
        // observable change (0x1).
        if ((dirtyFlags & 0x19L) != 0) {


            // Runs only for 0x10 or 0x8. A missing viewModel or spec leaves enableOriginal false,
            // which hides the checkbox with GONE instead of INVISIBLE.
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    // read viewModel.selectionSpec
                    viewModelSelectionSpec = viewModel.getSelectionSpec();
                }


                if (viewModelSelectionSpec != null) {
                    // read viewModel.selectionSpec.enableOriginal
                    viewModelSelectionSpecEnableOriginal = viewModelSelectionSpec.isEnableOriginal();
                }
                if ((dirtyFlags & 0x18L) != 0) {
                    if (viewModelSelectionSpecEnableOriginal) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }


                // read viewModel.selectionSpec.enableOriginal ? View.VISIBLE : View.GONE
                viewModelCheckedStateJavaLangObjectBooleanViewVISIBLEViewGONE = ((viewModelSelectionSpecEnableOriginal) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if (viewModel != null) {
                // read viewModel.checkedState
                viewModelCheckedState = viewModel.getCheckedState();
            }
            // Rebinds slot 0 to the current checkedState so later changes reach onFieldChange; a
            // null value removes the old observer.
            updateRegistration(0, viewModelCheckedState);


            if (viewModelCheckedState != null) {
                // read viewModel.checkedState.get()
                viewModelCheckedStateJavaLangObjectGet = viewModelCheckedState.get();
            }
        }


        if ((dirtyFlags & 0x19L) != 0) {
            // Defaults to unchecked when there is no checkedState to read.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelCheckedStateJavaLangObjectGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.checkBox.setVisibility(viewModelCheckedStateJavaLangObjectBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The inverse listener is installed once per full invalidate; it looks up viewModel
            // when tapped, so it stays valid across viewModel changes.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, (android.widget.CompoundButton.OnCheckedChangeListener) null, checkedChangedListener);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // Runs for 0x10, 0x4 or 0x2, so a new config or mediaItem rebinds the media check box
            // but a new viewModel does not.
            CheckBindingsKt.bindChecked(this.mediaCheckBox, mediaItem, config);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only slot 0, the checkedState, is observed here.
                return onChangeCheckedState((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCheckedState(ObservableBoolean CheckedState, int fieldId) {
        // Whole-object notifications mark 0x1 and return true so a rebind is scheduled; any other
        // field id is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
