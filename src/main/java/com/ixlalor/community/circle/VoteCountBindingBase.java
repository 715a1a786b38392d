/*
 * Abstract base holding the number format and vote state that the vote count binding sets and
 * reads. The constructor only forwards its arguments to ViewDataBinding.
 */
package com.ixlalor.community.circle;

import android.icu.text.NumberFormat;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.ArticleState;

public abstract class VoteCountBindingBase extends ViewDataBinding {
  protected NumberFormat numberFormat;

  protected ArticleState voteInfo;

  protected VoteCountBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
