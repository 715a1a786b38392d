/*
 * Binding for a single album row that exposes the row's cover image, title, subtitle and radio
 * button as final view references. It also carries three bound variables: the album item, a click
 * callback that takes that item, and a selected flag. Inflation goes through
 * ViewDataBinding.inflateInternal with the list_item_album layout, and AlbumItemBindingImpl
 * supplies the setters that store the variables and schedule rebinding.
 */
package app.gallery.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oplus.microfiche.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.media3.AlbumItem;

public abstract class AlbumItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageFilterView cover;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final RadioButton radioButton;

  /**
   * Backing fields for the three layout variables. The getters below return them as last stored by
   * the setters in AlbumItemBindingImpl, and those setters also mark each value dirty for the next
   * binding pass.
   */
  protected AlbumItem mItem;

  protected Function1<AlbumItem, Unit> mClickConsumer;

  protected boolean mSelected;

  protected AlbumItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageFilterView cover, TextView title, TextView subtitle, RadioButton radioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.title = title;
    this.subtitle = subtitle;
    this.radioButton = radioButton;
  }

  public abstract void setItem(@Nullable AlbumItem item);

  public abstract void setClickConsumer(@Nullable Function1<AlbumItem, Unit> clickConsumer);

  public abstract void setSelected(boolean selected);

  @Nullable
  public AlbumItem getItem() {
    return mItem;
  }

  @Nullable
  public Function1<AlbumItem, Unit> getClickConsumer() {
    return mClickConsumer;
  }

  public boolean getSelected() {
    return mSelected;
  }

  @NonNull
  public static AlbumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Picks up the default binding component, then delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlbumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AlbumItemBinding>inflateInternal(inflater, R.layout.list_item_album, root, attachToRoot, component);
  }
}
