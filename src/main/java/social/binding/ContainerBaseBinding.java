/*
 * Abstract data-binding holder that stores one FrameLayout, the container, and passes the
 * component, root view and observable slot count to ViewDataBinding.
 */
package social.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ContainerBaseBinding extends ViewDataBinding {
  public final FrameLayout container;

  protected ContainerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
