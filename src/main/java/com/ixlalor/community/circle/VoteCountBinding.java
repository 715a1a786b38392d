/*
 * Shows a poll's total vote count and its percentage text in two text views under a LinearLayout
 * root. setNumberFormat sets bit 0x1, setVoteInfo 0x2 and invalidateAll 0x4, and each requests a
 * rebind. executeBindings takes and clears the bits, then rewrites only the texts whose inputs
 * changed. The total comes from a plural resource that picks its form from the raw count and is
 * filled with the count as numberFormat renders it.
 */
package com.ixlalor.community.circle;

import android.icu.text.NumberFormat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.ArticleState;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class VoteCountBinding extends VoteCountBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout votesLayout;
    private final TextView totalVotesView;
    private final TextView votePercentView;

    private long dirtyFlags = -1L;

    public VoteCountBinding(DataBindingComponent bindingComponent, View root) {
        // Three views: index 0 is the root layout, 1 the total text and 2 the percent text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private VoteCountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        votesLayout = (LinearLayout) bindings[0];
        votesLayout.setTag(null);
        totalVotesView = (TextView) bindings[1];
        totalVotesView.setTag(null);
        votePercentView = (TextView) bindings[2];
        votePercentView.setTag(null);


        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x4 is in both masks used by executeBindings, so the next pass rewrites both
                // texts.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Unknown ids return false; a value of the wrong type for a known id fails at the cast.
        boolean variableSet = true;
        if (BR.numberFormat == variableId) {
            setNumberFormat((NumberFormat) variable);
        }
        else if (BR.voteInfo == variableId) {
            setVoteInfo((ArticleState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNumberFormat(NumberFormat NumberFormat) {
        this.numberFormat = NumberFormat;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.numberFormat);
        super.requestRebind();
    }

    public void setVoteInfo(ArticleState VoteInfo) {
        this.voteInfo = VoteInfo;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.voteInfo);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared together under the lock so that no setter's bit is lost between the
            // two steps.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String voteCountStr = null;
        CharSequence percentText = null;
        int voteCount = 0;
        NumberFormat numberFormat = this.numberFormat;
        ArticleState voteInfo = this.voteInfo;
        java.lang.String totalVotesText = null;

        // Any of the three bits rebuilds the total, because it needs both the count and the
        // format.
        if ((dirtyFlags & 0x7L) != 0) {

            if (voteInfo != null) {
                // A null voteInfo leaves the count at 0, so the plural form for zero is chosen.
                voteCount = voteInfo.getVoteCount();
            }

            if (numberFormat != null) {
                voteCountStr = numberFormat.format(voteCount);
            }

            // The raw count picks the plural form and the formatted string fills the text; with a
            // null numberFormat that argument is null.
            totalVotesText = totalVotesView.getResources().getQuantityString(R.plurals.nova_community_total_votes, voteCount, voteCountStr);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.totalVotesView, totalVotesText);
        }
        // Only voteInfo or an invalidation reaches here, since the percent text does not use the
        // number format.
        if ((dirtyFlags & 0x6L) != 0) {

            if (voteInfo != null) {
                // With a null voteInfo the percent text is set to null.
                percentText = voteInfo.getPercentText();
            }
            TextViewBindingAdapter.setText(this.votePercentView, percentText);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields (the local field count is 0), so this never asks for a
        // rebind.
        return false;
    }
}
