/*
 * Binds one poll option row, a card with description, avatar, result group, progress bar, vote
 * count and score, from four variables plus a click callback. Each setter stores its value, sets
 * one dirty bit (numberFormat 0x1, voteInfo 0x2, article 0x4, viewModel 0x8, while 0x10 means a
 * full invalidation) and requests a rebind. executeBindings takes and clears the bits under the
 * lock, computes values only for masks touched by a changed input, then writes those views. Avatar
 * clicks go through ClickDispatcher to onClick, which passes them on to the current view model.
 */
package com.ixlalor.community.circle;

import android.icu.text.NumberFormat;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garberex.appcompat.widget.cardview.COUICardView;
import com.ixlalor.community.circle.ui.viewmodel.CircleArticleViewModel;

import app.model.ArticleState;
import app.model.AttachmentInfo;
import app.model.PollOption;

import app.post.attachment.BindingAdapters;

import callback.ClickDispatcher;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class PollOptionLayoutBindingImpl extends PollOptionLayoutBinding implements ClickDispatcher.ClickCallback  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final COUICardView cardView;
    // listeners
    private final View.OnClickListener clickListener;

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x10, which
     * still matches every mask in executeBindings.
     */
    private long dirtyFlags = -1L;

    public PollOptionLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven views are mapped: index 0 is the card root, then 1 description, 2 avatar, 3 group,
        // 4 progress bar, 5 vote count and 6 score.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PollOptionLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Tags are cleared after mapping so the views no longer carry the binding's layout tags.
        this.voteCountText.setTag(null);
        this.avatarView.setTag(null);
        this.cardView = (com.garberex.appcompat.widget.cardview.COUICardView) bindings[0];
        this.cardView.setTag(null);
        this.scoreText.setTag(null);
        this.progressBar.setTag(null);
        this.extraGroup.setTag(null);
        this.descriptionText.setTag(null);


        setRootTag(root);
        // listeners
        this.clickListener = new ClickDispatcher(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x10 is included in every mask that executeBindings tests, so the next pass
                // recomputes and rewrites all views.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set means a rebind is pending; executeBindings clears the field to
            // zero.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.numberFormat == variableId) {
            setNumberFormat((NumberFormat) variable);
        }
        else if (BR.voteInfo == variableId) {
            setVoteInfo((ArticleState) variable);
        }
        else if (BR.article == variableId) {
            setArticle((PollOption) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((CircleArticleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }


    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Both fields are read at click time, so the view model need not be set when the listener
        // is installed; a null view model makes the click do nothing.
        PollOption article = this.article;
        boolean viewModelJavaLangObjectNull = false;
        CircleArticleViewModel viewModel = this.viewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.postOptionClick(callbackArg_0, article);
        }
    }
    public void setNumberFormat(NumberFormat NumberFormat) {
        this.numberFormat = NumberFormat;
        synchronized(this) {
            // Feeds the score and vote count texts through masks 0x15 and 0x11.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.numberFormat);
        super.requestRebind();
    }

    public void setVoteInfo(ArticleState VoteInfo) {
        this.voteInfo = VoteInfo;
        synchronized(this) {
            // voteInfo feeds result visibility (0x12) and option state (0x16).
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.voteInfo);
        super.requestRebind();
    }

    public void setArticle(PollOption Article) {
        this.article = Article;
        synchronized(this) {
            // article feeds the score (0x15), option state (0x16) and description with progress
            // (0x14).
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.article);
        super.requestRebind();
    }

    public void setViewModel(CircleArticleViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in none of the masks used in executeBindings, so a new view model changes
            // no view; onClick reads the field directly.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear in one locked step, so a setter that runs during the pass sets a bit
            // for the next pass and is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String voteCountStr = null;
        NumberFormat numberFormat = this.numberFormat;
        java.lang.String scoreStr = null;
        ArticleState voteInfo = this.voteInfo;
        PollOption article = this.article;
        int roundedRatio = 0;
        int extraGroupVisibility = 0;
        boolean hasDescription = false;
        float scoreValue = 0;
        java.lang.String description = null;
        AttachmentInfo optionMedia = null;
        boolean hasVote = false;
        boolean resultVisible = false;
        int scoreTextColor = 0;
        int descriptionTextColor = 0;
        int avatarViewVisibility = 0;
        int descriptionTextVisibility = 0;
        int voteCountTextVisibility = 0;
        boolean disabled = false;

        // Runs when voteInfo changes or on invalidation; a null voteInfo leaves resultVisible
        // false, which gives GONE for both group and vote count.
        if ((dirtyFlags & 0x12L) != 0) {
            if (voteInfo != null) {
                resultVisible = voteInfo.isResultVisible();
            }
            if (resultVisible) {
                dirtyFlags |= 0x100L;
                dirtyFlags |= 0x1000L;
            }
            else {
                dirtyFlags |= 0x80L;
                dirtyFlags |= 0x800L;
            }

            // result group shown, vote count text kept in layout but hidden
            extraGroupVisibility = (resultVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            voteCountTextVisibility = (resultVisible) ? (android.view.View.INVISIBLE) : (android.view.View.GONE);
        }
        if ((dirtyFlags & 0x17L) != 0) {


            // Example: with a null article and a non-null format, scoreValue stays 0 and the
            // formatted 0 is shown; with a null format, scoreStr stays null.
            if ((dirtyFlags & 0x15L) != 0) {
                if (article != null) {
                    scoreValue = article.getRatioPercent();
                }

                if (numberFormat != null) {
                    scoreStr = numberFormat.format(scoreValue);
                }
            }
            // Option state depends on the article and the vote state (0x2|0x4). With a null
            // article, disabled and hasVote stay false and optionMedia stays null.
            if ((dirtyFlags & 0x16L) != 0) {
                if (article != null) {
                    optionMedia = article.find(voteInfo);
                }
                if (article != null) {
                    disabled = article.isDisabledFor(voteInfo);
                }
                if (article != null) {
                    hasVote = article.hasMatchingOption(voteInfo);
                }
                if ((dirtyFlags & 0x16L) != 0) {
                    if (disabled) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                    }
                    else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x16L) != 0) {
                    if (hasVote) {
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
                }


                // When disabled is true, both texts take the hint colour. Otherwise the score uses
                // the secondary colour and the description the primary colour.
                scoreTextColor = disabled ? ViewDataBinding.getColorFromResource(scoreText, R.color.coui_common_hint_color) : ViewDataBinding.getColorFromResource(scoreText, R.color.coui_common_secondary_color);
                descriptionTextColor = disabled ? ViewDataBinding.getColorFromResource(descriptionText, R.color.coui_common_hint_color) : ViewDataBinding.getColorFromResource(descriptionText, R.color.coui_common_primary_color);
                // The avatar is shown only while the option matches the vote state.
                avatarViewVisibility = (hasVote) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            // Reached when the article changes or on invalidation; a null article gives no text, a
            // hidden description and a progress of 0.
            if ((dirtyFlags & 0x14L) != 0) {
                if (article != null) {
                    hasDescription = article.hasText();
                }
                if ((dirtyFlags & 0x14L) != 0) {
                    if (hasDescription) {
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
                }
                if (article != null) {
                    description = article.getText();
                }
                if (article != null) {
                    // The progress bar takes the option's integer ratio, while the score text uses
                    // the percent value.
                    roundedRatio = article.getRatio();
                }

                descriptionTextVisibility = (hasDescription) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
        }
        // Every bit in 0x11 is also in 0x15, so the inner test passes whenever this one does.
        if ((dirtyFlags & 0x11L) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {
                if (numberFormat != null) {
                    // The constant 1 is formatted, not a count from the model; with a null format
                    // the text stays null.
                    voteCountStr = numberFormat.format(1);
                }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The listener is attached only on a full invalidation, since 0x10 is the only bit in
            // this mask.
            this.avatarView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            this.avatarView.setVisibility(avatarViewVisibility);
            // optionMedia is null when article is null; the three trailing nulls are extra adapter
            // arguments.
            BindingAdapters.loadMedia(this.avatarView, optionMedia, null, null, null);
            this.scoreText.setTextColor(scoreTextColor);
            this.descriptionText.setTextColor(descriptionTextColor);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.scoreText, scoreStr);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.voteCountText, voteCountStr);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.progressBar.setProgress(roundedRatio);
            TextViewBindingAdapter.setText(this.descriptionText, description);
            this.descriptionText.setVisibility(descriptionTextVisibility);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Applied last, from the visibilities worked out in the 0x12 block.
            this.voteCountText.setVisibility(voteCountTextVisibility);
            this.extraGroup.setVisibility(extraGroupVisibility);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so field changes never
        // trigger a rebind.
        return false;
    }
}
