/*
 * Concrete gallery-screen binding that keeps the select-all bar in step with a GalleryViewModel
 * and a BindingProvider. Setters and observer callbacks set dirty bits, and executeBindings then
 * reads three values: the view model's single-selection flag for the bar's visibility, its
 * selected-album LiveData for the label text, and the selection state's ObservableBoolean for the
 * checkbox. Those two observables are registered as local fields 1 and 0, so their changes arrive
 * through onFieldChange without any setter call. The checkbox writes user changes back through
 * checkedListener, and tapping the label calls the view model's refresh.
 */
package app.gallery.binding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.oplus.microfiche.R;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import gallery.GalleryViewModel;
import app.media3.AlbumItem;
import ui.selection.BindingProvider;

public class FragmentGalleryBindingImpl extends FragmentGalleryBinding implements ClickHandler.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Views with ids but no bindings go to slots 4 to 6 of the seven-slot array. The root and the
    // bound views at slots 0 to 3 are found by their layout tags.
    sViewsWithIds.put(R.id.toolbar, 4);
    sViewsWithIds.put(R.id.topDivider, 5);
    sViewsWithIds.put(R.id.mediaList, 6);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  @NonNull
  private final android.view.View.OnClickListener clickCallback;
  // Inverse Binding Event Handlers
  // Writes the checkbox state back into selectionState.binding
  private androidx.databinding.InverseBindingListener checkedListener = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
        // Runs when the checkbox's checked state changes. The new value is written only when both
        // the selection state and its binding are non-null; otherwise it is dropped.
        boolean value = FragmentGalleryBindingImpl.this.selectAllCheckBox.isChecked();
        // selectionState
        BindingProvider selectionState = FragmentGalleryBindingImpl.this.mSelectionState;
        // selectionState != null
        boolean selectionStateNotNull = false;


        selectionStateNotNull = (selectionState) != (null);
        if (selectionStateNotNull) {
            // read selectionState.binding
            androidx.databinding.ObservableBoolean binding = selectionState.getBinding();

            if ((binding) != (null)) {
                // Setting the observable notifies this binding through local field 0. That marks
                // bit 0x1 and schedules setChecked again with the same value.
                binding.set(value);
            }
        }
    }
  };

  public FragmentGalleryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentGalleryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
    // Reserves two local fields for observed objects: slot 0 for selectionState.binding and slot 1
    // for viewModel.selectedAlbum.
    super(bindingComponent, root, 2
        , (android.view.View) bindings[2]
        , (android.widget.CheckBox) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.widget.TextView) bindings[1]
        , (com.garberex.appcompat.widget.toolbar.COUIToolbar) bindings[4]
        , (android.view.View) bindings[5]
        );
    this.selectAllBar.setTag(null);
    this.selectAllCheckBox.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.selectAllLabel.setTag(null);
    setRootTag(root);
    // listeners
    clickCallback = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the full-rebind bit 0x10. Every mask in executeBindings contains it, and it
        // alone causes the checkbox and label listeners to be attached.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((GalleryViewModel) variable);
    }
    else if (BR.selectionState == variableId) {
      setSelectionState((BindingProvider) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

    public void setViewModel(@Nullable GalleryViewModel ViewModel) {
      this.mViewModel = ViewModel;
      synchronized(this) {
        // Bit 0x4 feeds masks 0x14 (visibility) and 0x16 (label), so a new view model redoes both
        // and re-registers the selected-album LiveData.
        mDirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(BR.viewModel);
      super.requestRebind();
    }
    public void setSelectionState(@Nullable BindingProvider SelectionState) {
      this.mSelectionState = SelectionState;
      synchronized(this) {
        // Bit 0x8 feeds mask 0x19, which re-reads the binding, re-registers it as local field 0
        // and re-applies the checkbox state.
        mDirtyFlags |= 0x8L;
      }
      notifyPropertyChanged(BR.selectionState);
      super.requestRebind();
    }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Dispatches by the registration slot that executeBindings passed to updateRegistration and
    // updateLiveDataRegistration.
    switch (localFieldId) {
        case 0 :
            return onChangeSelectionStateBinding((androidx.databinding.ObservableBoolean) object, fieldId);
        case 1 :
            return onChangeViewModelMediaItems((LiveData<AlbumItem>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSelectionStateBinding(androidx.databinding.ObservableBoolean SelectionStateBinding, int fieldId) {
      // Only a whole-object change id marks the bit and returns true, which leads ViewDataBinding
      // to request a rebind. Any other field id is reported as unhandled.
      if (fieldId == BR._all) {
          synchronized(this) {
                mDirtyFlags |= 0x1L;
          }
          return true;
      }
    return false;
  }
  private boolean onChangeViewModelMediaItems(LiveData<AlbumItem> ViewModelMediaItems, int fieldId) {
      // Marks bit 0x2, part of mask 0x16, so the label is recomputed from the newly selected
      // album.
      if (fieldId == BR._all) {
          synchronized(this) {
                mDirtyFlags |= 0x2L;
          }
          return true;
      }
    return false;
  }

  @Override
  public void onClick(int sourceId, android.view.View callbackArg_0) {
    // viewModel != null
    boolean viewModelNotNull = false;
    // viewModel
    GalleryViewModel viewModel = mViewModel;


    viewModelNotNull = (viewModel) != (null);
    // With no view model, a tap on the label does nothing; otherwise it asks the view model to
    // refresh.
    if (viewModelNotNull) {
      if (viewModel != null) { viewModel.refresh();   }
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes a snapshot and clears under the lock, so bits set after this point are kept for the
      // next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // viewModel
    GalleryViewModel viewModel = mViewModel;
    // selectionState
    BindingProvider selectionState = mSelectionState;
        // viewModel.singleSelection ? View.VISIBLE : View.GONE
        int viewModelSingleSelectionVisibility = 0;
        // viewModel.selectedAlbum.value == null
        boolean noAlbumSelected = false;
        // viewModel.selectedAlbum.value
        AlbumItem viewModelSelectedAlbumValue = null;
        // selectionState.binding.get()
        boolean selectionStateBindingAll = false;


        // 0x16 covers selectedAlbum (0x2), viewModel (0x4) and a full rebind (0x10). The inner
        // mask 0x14 leaves out the selectedAlbum bit, because a new album value cannot change the
        // single-selection visibility.
        if ((dirtyFlags & 0x16L) != 0) {

            if ((dirtyFlags & 0x14L) != 0) {
                // viewModel.singleSelection
                boolean viewModelSingleSelection = false;

                if (viewModel != null) {
                    // read viewModel.singleSelection
                    viewModelSingleSelection = viewModel.isSingleSelection();
                }
                if((dirtyFlags & 0x14L) != 0) {
                    if(viewModelSingleSelection) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // read viewModel.singleSelection ? View.VISIBLE : View.GONE
                viewModelSingleSelectionVisibility = ((viewModelSingleSelection) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

                // viewModel.selectedAlbum
                LiveData<AlbumItem> viewModelSelectedAlbum = null;
                if (viewModel != null) {
                    // read viewModel.selectedAlbum
                    viewModelSelectedAlbum = viewModel.getSelectedAlbum();
                }
            // Moves the slot-1 observation to the current LiveData, or drops it when the view
            // model is null, so later album changes reach onFieldChange case 1.
            updateLiveDataRegistration(1, viewModelSelectedAlbum);

                if (viewModelSelectedAlbum != null) {
                    // read viewModel.selectedAlbum.value
                    viewModelSelectedAlbumValue = viewModelSelectedAlbum.getValue();
                }


                // read viewModel.selectedAlbum.value == null
                noAlbumSelected = (viewModelSelectedAlbumValue) == (null);
                // Local bit 0x20 means an album value is present and allows its name to be read
                // below; 0x40 means no album is selected.
                if((dirtyFlags & 0x16L) != 0) {
                    if(noAlbumSelected) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {
                // selectionState.binding
                androidx.databinding.ObservableBoolean binding = null;

                if (selectionState != null) {
                    // read selectionState.binding
                    binding = selectionState.getBinding();
                }
            // Observes the current ObservableBoolean in slot 0, so changes made by other code also
            // update the checkbox. A null binding leaves the box unchecked.
            updateRegistration(0, binding);

                if (binding != null) {
                    // read selectionState.binding.get()
                    selectionStateBindingAll = binding.get();
                }
        }
        // label text: the selected album's name, or the "all" string when no album is selected
        java.lang.String albumLabel = ((dirtyFlags & 0x20L) != 0 && viewModelSelectedAlbumValue != null) ? viewModelSelectedAlbumValue.resolveAlbumName() : null;
        // With a selected album, the label shows what resolveAlbumName returns. With no album
        // value, or with a null view model, it shows the R.string.nova_community_album_all string.
        // When neither the view model nor the album changed, the label is not touched.
        if ((dirtyFlags & 0x16L) != 0) {
            if (noAlbumSelected) {
                albumLabel = selectAllLabel.getResources().getString(R.string.nova_community_album_all);
            }
        }
        else {
            albumLabel = null;
        }
        // batch finished
        if ((dirtyFlags & 0x14L) != 0) {

            // A single-selection view model makes the bar and checkbox VISIBLE. Otherwise,
            // including with a null view model, both are GONE.
            this.selectAllBar.setVisibility(viewModelSingleSelectionVisibility);
            this.selectAllCheckBox.setVisibility(viewModelSingleSelectionVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.selectAllCheckBox, selectionStateBindingAll);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Installed once per full rebind. No plain change listener is passed, and
            // checkedListener receives the inverse-binding callback.
            CompoundButtonBindingAdapter.setListeners(this.selectAllCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkedListener);
            this.selectAllLabel.setOnClickListener(this.clickCallback);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            TextViewBindingAdapter.setText(this.selectAllLabel, albumLabel);
        }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): selectionState.binding
      flag 1 (0x2L): viewModel.selectedAlbum
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): selectionState
      flag 4 (0x10L): null
      flag 5 (0x20L): viewModel.selectedAlbum.value != null
      flag 6 (0x40L): viewModel.selectedAlbum.value == null
      flag 7 (0x80L): !viewModel.singleSelection
      flag 8 (0x100L): viewModel.singleSelection
    flag mapping end*/
}
