/*
 * Data-binding base with no variables or views of its own; the constructor forwards its three
 * arguments to ViewDataBinding.
 */
package com.ixlalor.community.circle;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlainBindingBase extends ViewDataBinding {

  protected PlainBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
