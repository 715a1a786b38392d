/*
 * Abstract binding for the poll option dialog content, holding a vote state and a poll option that
 * subclasses bind through the two abstract setters. The static inflate methods create it from
 * R.layout.poll_option_dialog_content.
 */
package com.ixlalor.community.circle;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model.ArticleState;
import app.model.PollOption;

public abstract class PollOptionDialogContentBinding extends ViewDataBinding {
    protected ArticleState voteInfo;

    public abstract void setVoteInfo(ArticleState voteInfo);

    protected PollOption article;

    public abstract void setArticle(PollOption article);

    protected PollOptionDialogContentBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static PollOptionDialogContentBinding inflate(LayoutInflater inflater) {
        // Uses the default binding component that DataBindingUtil holds.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PollOptionDialogContentBinding inflate(LayoutInflater inflater,
        Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller places the root view; the
        // cast fails if the layout binds to another class.
        return (PollOptionDialogContentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.poll_option_dialog_content, null, false, bindingComponent);
    }
}
