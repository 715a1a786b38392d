/*
 * Abstract base that stores one FrameLayout, container, passed by the subclass constructor, as a
 * public final field; the remaining arguments go unchanged to ViewDataBinding.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FrameLayoutBindingBase extends ViewDataBinding {
  /**
   * container view binding.
   */
  public final FrameLayout container;


  protected FrameLayoutBindingBase(@Nullable Object bindingComponent,
      @NonNull View root, int localFieldCount, @NonNull FrameLayout container) {
    super(bindingComponent, root, localFieldCount);
    this.container = container;
  }


}
