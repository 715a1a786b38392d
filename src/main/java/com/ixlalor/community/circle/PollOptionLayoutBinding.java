/*
 * Abstract binding for one poll option row. It exposes the six bound views as public final fields
 * and holds the variables a subclass binds into them: a number format, the vote state, the option
 * and a view model. The fields are set only in the constructor, and the variables are protected so
 * that the implementation's setters and executeBindings can share them.
 */
package com.ixlalor.community.circle;

import android.icu.text.NumberFormat;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixlalor.community.circle.ui.viewmodel.CircleArticleViewModel;

import app.model.ArticleState;
import app.model.PollOption;

public abstract class PollOptionLayoutBinding extends ViewDataBinding {
  public final TextView voteCountText;
  public final ShapeableImageView avatarView;
  public final TextView scoreText;
  public final ProgressBar progressBar;
  /**
   * Constraint-layout group, so one visibility change reaches every view it references.
   */
  public final Group extraGroup;
  public final TextView descriptionText;

  /**
   * Used by the implementation to format numbers for display; while it is null, those texts stay
   * unset.
   */
  protected NumberFormat numberFormat;

  protected ArticleState voteInfo;

  protected PollOption article;

  /**
   * Read when the option is clicked; it receives the click together with the option.
   */
  protected CircleArticleViewModel viewModel;

  protected PollOptionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView voteCountText, ShapeableImageView avatarView, TextView scoreText,
      ProgressBar progressBar, Group extraGroup, TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.voteCountText = voteCountText;
    this.avatarView = avatarView;
    this.scoreText = scoreText;
    this.progressBar = progressBar;
    this.extraGroup = extraGroup;
    this.descriptionText = descriptionText;
  }
}
