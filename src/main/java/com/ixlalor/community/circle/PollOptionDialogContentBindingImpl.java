/*
 * Setters store the value and notify property observers, and setVariable routes ids to them. No
 * dirty flags are kept and the binding pass is empty, so no view ever changes and invalidateAll
 * only schedules an empty pass.
 */
package com.ixlalor.community.circle;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.model.ArticleState;
import app.model.PollOption;

/** Binds poll_option_dialog_content: it only holds the vote state and the option for its host. */
public class PollOptionDialogContentBindingImpl extends PollOptionDialogContentBinding {

    public PollOptionDialogContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 0 is the count of observed local fields, so no observable is tracked.
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void setVoteInfo(ArticleState voteInfo) {
        this.voteInfo = voteInfo;
        notifyPropertyChanged(BR.voteInfo);
    }

    @Override
    public void setArticle(PollOption article) {
        this.article = article;
        notifyPropertyChanged(BR.article);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // An unknown id returns false so the caller can see it isn't bound here; a known id with
        // the wrong type throws ClassCastException.
        if (BR.voteInfo == variableId) {
            setVoteInfo((ArticleState) variable);
        } else if (BR.article == variableId) {
            setArticle((PollOption) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays false even right after a setter, since nothing is ever pending.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
