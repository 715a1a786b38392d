/*
 * Keeps the container frame and the toolbar as final fields, set once in the constructor. A
 * subclass calls that constructor after looking the views up, so callers can reach both views
 * directly from the binding.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.garberex.appcompat.widget.toolbar.COUIToolbar;

/**
 * Exposes the toolbar and container views by id. There are no bindable variables.
 */
public abstract class CreateCircleActivityBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout container;
  @NonNull
  public final COUIToolbar toolbar;
  protected CreateCircleActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, COUIToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.toolbar = toolbar;
  }

}
