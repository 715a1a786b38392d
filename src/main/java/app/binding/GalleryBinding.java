/*
 * Holds the image gallery screen's toolbar, pager, full-image button and save button, and inflates
 * that screen's layout through the data-binding library. It declares no bindable variables, so
 * callers use it only to reach these views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.garberex.appcompat.widget.COUIButton;
import com.garberex.appcompat.widget.toolbar.COUIToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixlalor.community.common.ui.R;

public abstract class GalleryBinding extends ViewDataBinding {

  @NonNull
  public final FloatingActionButton saveToAlbum;

  @NonNull
  public final COUIButton showFullImage;

  @NonNull
  public final COUIToolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  protected GalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton saveToAlbum, COUIButton showFullImage, COUIToolbar toolbar,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveToAlbum = saveToAlbum;
    this.showFullImage = showFullImage;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static GalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Fetches the default component from DataBindingUtil and delegates to the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the root view is returned unattached and without
    // parent layout params.
    return ViewDataBinding.<GalleryBinding>inflateInternal(inflater, R.layout.activity_image_gallery, null, false, component);
  }
}
