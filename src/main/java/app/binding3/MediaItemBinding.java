/*
 * Binds one media row that has no divider view. The checkbox is two-way bound to
 * viewModel.checkedState, and its visibility follows viewModel.selectionSpec.enableOriginal. The
 * media check box is filled by bindChecked from mediaItem and config. Each setter and the
 * observable callback set a dirty bit under the instance lock and request a rebind.
 * executeBindings takes and clears the bits in one step and refreshes only the views whose inputs
 * changed, while taps flow back through the inverse listener into checkedState.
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

// binding for the media item layout without a divider

public class MediaItemBinding extends MediaItemBaseBinding {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps the selectedMedias id to binding slot 3 so mapBindings finds it by id; slots 1 and
        // 2 are found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.selectedMedias, 3);
    }

    private final ConstraintLayout root;
    /**
     * Bit 0x1 marks a checkedState change, 0x2 config, 0x4 mediaItem, 0x8 viewModel and 0x10 a
     * full invalidate. Starting at -1 keeps every bit set until invalidateAll in the constructor
     * replaces the value with 0x10.
     */
    private long dirtyFlags = -1;
    /**
     * Writes the checkbox state back into viewModel.checkedState; if viewModel or checkedState is
     * null, the tap is dropped. Setting the observable triggers onChangeCheckedState and a rebind.
     * The adapter's setChecked only touches the view when the value differs, so the round trip
     * ends there.
     */
    private InverseBindingListener checkedChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            final boolean checked = checkBox.isChecked();
            MediaViewModel viewModel = MediaItemBinding.this.viewModel;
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


    public MediaItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root 0, checkBox 1, mediaCheckBox 2, selectedMedias 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * One local field slot is reserved for the observed checkedState, and null is passed for the
     * divider because this layout has none.
     */
    private MediaItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (CheckBox) bindings[1],
                (MediaCheckBox) bindings[2],
                null,
                (View) bindings[3]
        );
        // Clears the binding tags that mapBindings used to find these views.
        this.checkBox.setTag(null);
        this.mediaCheckBox.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Schedules the first full bind through bit 0x10.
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
            // Assigns rather than ORs, because 0x10 alone already makes executeBindings refresh
            // every view.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for an id this layout does not declare; a value of the wrong type throws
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

    @Override
    public void setConfig(@Nullable MediaItem Config) {

        // The value is stored before the bit is set and the rebind is requested, so the pass it
        // triggers reads the new config.
        this.config = Config;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.config);
        super.requestRebind();
    }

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
            // Copying and clearing under the lock means a setter that runs while bindings execute
            // sets fresh bits for the next pass instead of losing them.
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


        // 0x19 covers a full invalidate, a viewModel change and a checkedState change, the cases
        // where the checked value must be read again.
        if ((dirtyFlags & 0x19L) != 0) {


            // Visibility depends only on viewModel, so a checkedState change alone skips this
            // block. For example, enableOriginal true gives VISIBLE, while a null viewModel or
            // spec leaves the flag false and gives GONE.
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
            // Moves the slot 0 observer to the current checkedState and drops the old one, so a
            // new viewModel's state is watched; a null value just unregisters.
            updateRegistration(0, viewModelCheckedState);


            if (viewModelCheckedState != null) {
                // read viewModel.checkedState.get()
                viewModelCheckedStateJavaLangObjectGet = viewModelCheckedState.get();
            }
        }


        if ((dirtyFlags & 0x19L) != 0) {
            // With a null viewModel or checkedState, the value stays false and the box is shown
            // unchecked.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelCheckedStateJavaLangObjectGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.checkBox.setVisibility(viewModelCheckedStateJavaLangObjectBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Listeners are attached only on a full invalidate, because the inverse listener reads
            // this.viewModel at tap time and never needs replacing.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, (android.widget.CompoundButton.OnCheckedChangeListener) null, checkedChangedListener);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // 0x16 is a full invalidate, a config change or a mediaItem change; a viewModel change
            // alone does not rebind the media check box.
            CheckBindingsKt.bindChecked(this.mediaCheckBox, mediaItem, config);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only observed field, the checkedState registered in
                // executeBindings.
                return onChangeCheckedState((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCheckedState(ObservableBoolean CheckedState, int fieldId) {
        // ObservableBoolean.set notifies with the all-fields id, which marks 0x1; returning true
        // tells the base class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
