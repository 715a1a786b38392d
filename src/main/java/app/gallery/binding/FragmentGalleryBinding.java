/*
 * Binding for the gallery screen that exposes the toolbar, the top divider, the media list, and a
 * select-all bar with its checkbox and label as final view references. It carries two variables, a
 * GalleryViewModel and a BindingProvider selection state, whose setters FragmentGalleryBindingImpl
 * implements. In that class the view model drives the bar's visibility and the label text, and the
 * selection state's observable boolean is bound both ways to the checkbox. Inflation uses the
 * fragment_gallery layout.
 */
package app.gallery.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garberex.appcompat.widget.toolbar.COUIToolbar;
import com.oplus.microfiche.R;

import gallery.GalleryViewModel;
import ui.selection.BindingProvider;

public abstract class FragmentGalleryBinding extends ViewDataBinding {
  @NonNull
  public final View selectAllBar;

  @NonNull
  public final CheckBox selectAllCheckBox;

  @NonNull
  public final RecyclerView mediaList;

  @NonNull
  public final TextView selectAllLabel;

  @NonNull
  public final COUIToolbar toolbar;

  @NonNull
  public final View topDivider;

  /**
   * Backing fields read by the getters and by FragmentGalleryBindingImpl during binding and click
   * handling. Either may be null, in which case the views fall back to hidden, unchecked or the
   * default label.
   */
  protected GalleryViewModel mViewModel;

  protected BindingProvider mSelectionState;

  protected FragmentGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View selectAllBar, CheckBox selectAllCheckBox, RecyclerView mediaList, TextView selectAllLabel,
      COUIToolbar toolbar, View topDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectAllBar = selectAllBar;
    this.selectAllCheckBox = selectAllCheckBox;
    this.mediaList = mediaList;
    this.selectAllLabel = selectAllLabel;
    this.toolbar = toolbar;
    this.topDivider = topDivider;
  }

  public abstract void setViewModel(@Nullable GalleryViewModel viewModel);

  @Nullable
  public GalleryViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public BindingProvider getSelectionState() {
    return mSelectionState;
  }

  public abstract void setSelectionState(@Nullable BindingProvider selectionState);

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGalleryBinding>inflateInternal(inflater, R.layout.fragment_gallery, root, attachToRoot, component);
  }
}
