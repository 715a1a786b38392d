/*
 * Declares the name, avatar, identity and time views of a member identity row, plus the Member
 * shown and a selected flag; a subclass decides which view gets which value.
 */
package com.ixlalor.community.circle;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.comment.Member;
import com.ixlalor.community.common.ui.widget.AvatarLayout;

public abstract class UserIdentityBinding extends ViewDataBinding {
  public final TextView name;

  public final AvatarLayout avatarLayout;

  public final TextView identity;

  public final TextView time;

  /**
   * The subclass's setters write both variables, and a rebind reads them.
   */
  protected Member member;

  protected boolean selected;

  protected UserIdentityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView name, AvatarLayout avatarLayout, TextView identity,
      TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.avatarLayout = avatarLayout;
    this.identity = identity;
    this.time = time;
  }
}
