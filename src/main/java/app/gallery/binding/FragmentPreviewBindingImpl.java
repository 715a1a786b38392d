/*
 * Each setter stores its value, sets one dirty bit, notifies and asks for a rebind;
 * executeBindings then takes and clears the bits under the lock and pushes only the values whose
 * bit, or the full-rebind bit, is set. The included panel binding is invalidated along with this
 * one, gets the same lifecycle owner and counts toward pending work.
 */
package app.gallery.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oplus.microfiche.R;

import app.binding3.MediaItemBaseBinding;
import app.media3.MediaItem;
import gallery.GalleryViewModel;
import ui.selection.MediaViewModel;

/**
 * Binding for fragment_preview. Its three variables go on to the included candidate panel: the
 * shown item, the gallery view model and the selection.
 */
public class FragmentPreviewBindingImpl extends FragmentPreviewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root and slot 1 the included panel; the others are found by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, new String[] {"candidate_media_panel"}, new int[] {1},
        new int[] {R.layout.candidate_media_panel});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rootLayout, 2);
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.title, 4);
    sViewsWithIds.put(R.id.viewPager, 5);
    sViewsWithIds.put(R.id.blurView, 6);
  }

  // 0x1 viewModel, 0x2 item, 0x4 state, 0x8 full rebind
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The cast order must match the slots set up in the static block: 6 blur view, 1 panel, 5
    // pager, 2 root layout, 4 title, 3 toolbar.
    super(bindingComponent, root, 0
        , (eightbitlab.com.blurview.BlurView) bindings[6]
        , (MediaItemBaseBinding) bindings[1]
        , (androidx.viewpager2.widget.ViewPager2) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (com.garberex.appcompat.widget.toolbar.COUIToolbar) bindings[3]
        );
    ((View) bindings[0]).setTag(null);
    setContainedBinding(this.tabBar);
    setRootTag(root);
    // Replaces the initial all-ones flags with 0x8 so the first pass pushes all three values.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
    }
    tabBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // With no local bits left, pending work in the panel still counts.
    return tabBar.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((GalleryViewModel) variable);
    } else if (BR.item == variableId) {
      setItem((MediaItem) variable);
    } else if (BR.state == variableId) {
      setState((MediaViewModel) variable);
    } else {
      // An id this binding does not own is refused with false.
      return false;
    }
    return true;
  }

  @Override
  public void setViewModel(@Nullable GalleryViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setItem(@Nullable MediaItem item) {
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  public void setState(@Nullable MediaViewModel state) {
    this.mState = state;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.state);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    tabBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable field is watched, so field changes never trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Taking and clearing the bits under the lock means a setter that runs during binding sets a
      // fresh bit and is handled in the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Each mask pairs one variable's bit with 0x8; e.g. after setItem alone the flags are 0x2, so
    // only the 0xa check passes.
    if ((dirtyFlags & 0x9L) != 0) {
      this.tabBar.setMediaItem(mViewModel);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      this.tabBar.setConfig(mItem);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      this.tabBar.setViewModel(mState);
    }
    // Runs the panel's own pending bindings now, after it has received the new values.
    executeBindingsOn(tabBar);
  }
}
