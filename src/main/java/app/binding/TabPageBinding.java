/*
 * Exposes the two tab labels of the tab page layout and inflates that layout through the
 * data-binding library. It has no bindable variables. The three-argument inflate fetches the
 * default component from DataBindingUtil and delegates to the four-argument one, which calls
 * inflateInternal with the tab page layout resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.community.common.ui.R;

public abstract class TabPageBinding extends ViewDataBinding {

  @NonNull
  public final TextView tabExplore;

  @NonNull
  public final TextView tabMyCircle;

  protected TabPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tabExplore, TextView tabMyCircle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabExplore = tabExplore;
    this.tabMyCircle = tabMyCircle;
  }

  @NonNull
  public static TabPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true adds the view to root as well as returning the binding.
    return ViewDataBinding.<TabPageBinding>inflateInternal(inflater, R.layout.layout_tab_page, root, attachToRoot, component);
  }
}
