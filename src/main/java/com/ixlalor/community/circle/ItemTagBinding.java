/*
 * Declares the three views of a member tag row and the Member shown in it; a subclass copies the
 * member into the views.
 */
package com.ixlalor.community.circle;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.comment.Member;
import com.ixlalor.community.common.ui.widget.AvatarLayout;

public abstract class ItemTagBinding extends ViewDataBinding {
  public final TextView name;

  public final AvatarLayout avatarLayout;

  public final TextView tagText;

  /**
   * Holds the last member handed to the subclass's setter, which is read on each rebind.
   */
  protected Member member;

  protected ItemTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView name, AvatarLayout avatarLayout, TextView tagText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.avatarLayout = avatarLayout;
    this.tagText = tagText;
  }
}
