/*
 * Declares the views of a selectable user tag and two variables, the wrapped user item and whether
 * it is selected; a subclass applies them.
 */
package com.ixlalor.community.circle;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.comment.SlimUserInfoWrapper;
import com.ixlalor.community.common.ui.widget.AvatarLayout;

public abstract class TagSelectedBinding extends ViewDataBinding {
  public final TextView name;

  public final AvatarLayout avatarLayout;

  public final TextView tagText;

  protected SlimUserInfoWrapper item;

  /**
   * Holds the selection state, which the subclass passes into the tag text rendering.
   */
  protected boolean selected;

  protected TagSelectedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView name, AvatarLayout avatarLayout, TextView tagText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.avatarLayout = avatarLayout;
    this.tagText = tagText;
  }
}
