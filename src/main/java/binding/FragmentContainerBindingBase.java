/*
 * Holds the fragment container view of a layout whose only bound view is that container; the
 * subclass passes it through the constructor.
 */
package binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

/**
 * 片段容器布局视图绑定
 */
public abstract class FragmentContainerBindingBase extends ViewDataBinding {
  public final FragmentContainerView fragmentContainer;

  protected FragmentContainerBindingBase(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }
}
