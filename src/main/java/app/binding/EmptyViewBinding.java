/*
 * Exposes the empty-state layout's five text views and its loading indicator, plus a bindable
 * position, and inflates that layout through the data-binding library. The two inflate overloads
 * differ only in the component. The short form fetches the default component from DataBindingUtil
 * and delegates to the long form, which calls inflateInternal with the empty-view layout resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ixlalor.community.common.ui.R;

public abstract class EmptyViewBinding extends ViewDataBinding {

  @NonNull
  public final TextView emptyAction;

  @NonNull
  public final TextView emptyHint;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final TextView emptySubtitle;

  @NonNull
  public final TextView emptyTitle;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  /**
   * Written only through setPosition, which a concrete subclass implements.
   */
  @Bindable
  protected int mPosition;

  protected EmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyTitle, TextView emptySubtitle, CircularProgressIndicator loadingIndicator,
      TextView emptyAction, TextView emptyMessage, TextView emptyHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyTitle = emptyTitle;
    this.emptySubtitle = emptySubtitle;
    this.loadingIndicator = loadingIndicator;
    this.emptyAction = emptyAction;
    this.emptyMessage = emptyMessage;
    this.emptyHint = emptyHint;
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given it supplies layout params, and attachToRoot decides whether the inflated
    // view is also added to it, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EmptyViewBinding>inflateInternal(inflater, R.layout.layout_adapter_empty_view, root, attachToRoot, component);
  }

  public abstract void setPosition(int position);
}
