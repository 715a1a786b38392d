/*
 * Binding for the albums bottom sheet, exposing its title text and album list as final view
 * references with no bound variables. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with the albums_bottom_sheet layout; the shorter one uses the
 * default binding component.
 */
package app.gallery.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.oplus.microfiche.R;

public abstract class AlbumsBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView albumsList;

  @NonNull
  public final TextView albumsTitle;

  /**
   * The local field count is whatever the subclass supplies. AlbumsBottomSheetBindingImpl passes 0
   * because it observes nothing.
   */
  protected AlbumsBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView albumsList, TextView albumsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumsList = albumsList;
    this.albumsTitle = albumsTitle;
  }

  @NonNull
  public static AlbumsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlbumsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AlbumsBottomSheetBinding>inflateInternal(inflater, R.layout.albums_bottom_sheet, root, attachToRoot, component);
  }
}
