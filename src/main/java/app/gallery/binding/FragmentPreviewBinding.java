/*
 * Binding for the media preview screen that exposes a blur view, a ViewPager2, the root
 * ConstraintLayout, a title and a toolbar. It also exposes an included tab bar, which is itself a
 * MediaItemBaseBinding rather than a plain view. It declares three variables with abstract
 * setters: a GalleryViewModel, a MediaItem and a MediaViewModel state. The getters return only
 * what a concrete subclass has stored in the protected fields.
 */
package app.gallery.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.garberex.appcompat.widget.toolbar.COUIToolbar;
import com.oplus.microfiche.R;

import eightbitlab.com.blurview.BlurView;
import gallery.GalleryViewModel;
import app.binding3.MediaItemBaseBinding;
import app.media3.MediaItem;
import ui.selection.MediaViewModel;

public abstract class FragmentPreviewBinding extends ViewDataBinding {
  @NonNull
  public final BlurView blurView;

  /**
   * Binding of the included layout, so the tab bar's own views and variables are reached through
   * this object.
   */
  @NonNull
  public final MediaItemBaseBinding tabBar;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final COUIToolbar toolbar;

  protected GalleryViewModel mViewModel;

  protected MediaItem mItem;

  protected MediaViewModel mState;

  protected FragmentPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BlurView blurView, MediaItemBaseBinding tabBar, ViewPager2 viewPager,
      ConstraintLayout rootLayout, TextView title, COUIToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.tabBar = tabBar;
    this.viewPager = viewPager;
    this.rootLayout = rootLayout;
    this.title = title;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable GalleryViewModel viewModel);

  @Nullable
  public GalleryViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public MediaItem getItem() {
    return mItem;
  }

  @Nullable
  public MediaViewModel getState() {
    return mState;
  }

  public abstract void setItem(@Nullable MediaItem item);

  public abstract void setState(@Nullable MediaViewModel state);

  /**
   * Takes no parent view: the fragment_preview layout is inflated detached (null root,
   * attachToRoot false), so the caller attaches the returned root view itself.
   */
  @NonNull
  public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPreviewBinding>inflateInternal(inflater, R.layout.fragment_preview, null, false, component);
  }
}
