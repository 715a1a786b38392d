/*
 * Binds one comment row. A CommentDto drives the author, time, like count and the visibility of
 * several views; a CommentSet and an AttachmentListener drive the content and image views; a
 * CommentDetailViewModel receives clicks. Each setter except setCommentId stores its value, ORs
 * its own dirty bit and requests a rebind. executeBindings copies and clears the bits under lock
 * and rewrites only the views whose mask overlaps them. Three ClickDispatcher listeners, created
 * once with ids 1 to 3, route clicks into handleCallback, which reads the view model and item at
 * click time rather than at bind time.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.community.circle.BR;

public class CommentItemBinding extends CommentDetailBinding implements app.click.ClickDispatcher.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public CommentItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 is the root layout and 1 to 9 are the tagged views passed to the base
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CommentItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order fixes the mapping, e.g. slot 9 becomes moreButton, slot 4 contentText and
        // slot 1 avatar.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[9]
            , (com.ixlalor.community.common.ui.widget.ClickableSpanTextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (com.ixlalor.community.common.ui.widget.AvatarLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.moreButton.setTag(null);
        this.contentText.setTag(null);
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        this.likeIcon.setTag(null);
        this.likeCount.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeText.setTag(null);
        this.avatar.setTag(null);
        this.replyCount.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new app.click.ClickDispatcher(this, 2);
        // Each dispatcher carries the id that handleCallback switches on: executeBindings gives 1
        // to the root layout, 2 to contentText and 3 to moreButton.
        mCallback3 = new app.click.ClickDispatcher(this, 3);
        mCallback1 = new app.click.ClickDispatcher(this, 1);
        // The listeners must exist before this call, because the bind it schedules attaches them
        // under bit 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the only bit that attaches click listeners, and it is also part of the
                // 0x24, 0x21 and 0x23 masks, so a full invalidate rewrites every view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Five ids map to five setters; the BR id, not the setter name, decides which value is
        // set. For the now id the value must be non-null, because the Long is unboxed into
        // setCommentId's primitive parameter and null throws a NullPointerException.
        if (BR.content == variableId) {
            setCommentModel((app.comment.CommentSet) variable);
        }
        else if (BR.config == variableId) {
            setCommentAction((app.model.AttachmentListener) variable);
        }
        else if (BR.bean == variableId) {
            setCommentItemState((app.model.CommentDto) variable);
        }
        else if (BR.now == variableId) {
            setCommentId((java.lang.Long) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.ixlalor.community.circle.ui.viewmodel.CommentDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCommentModel(@Nullable app.comment.CommentSet CommentModel) {
        // Bit 0x1 falls in both 0x21 and 0x23, so a new CommentSet reruns bindContent and
        // bindImage.
        this.commentState = CommentModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.commentModel);
        super.requestRebind();
    }
    public void setCommentItemState(@Nullable app.model.CommentDto commentItemState) {
        // Bit 0x4 falls only in mask 0x24, so a new item recomputes the author, time, like count
        // and the visibility of several views; click handling reads this field directly.
        this.commentItem = commentItemState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setCommentAction(@Nullable app.model.AttachmentListener CommentAction) {
        // Bit 0x2 reaches only mask 0x23, so a new action reruns bindImage but not bindContent.
        this.commentAction = CommentAction;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.commentAction);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.ixlalor.community.circle.ui.viewmodel.CommentDetailViewModel ViewModel) {
        // Bit 0x10 is in none of the masks executeBindings tests, so a new view model changes no
        // view; handleCallback reads the field when a click arrives.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public void setCommentId(long CommentId) {
        // Stores the id without a dirty bit or a rebind request, so setting it alone changes no
        // view.
        this.commentId = CommentId;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen in one locked step, so bits set by a setter during the bind
            // survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.comment.CommentSet commentModel = this.commentState;
        app.model.AttachmentListener commentAction = this.commentAction;
        app.model.CommentDto commentItem = this.commentItem;
        app.model.UserInfo commentItemFromUserInfo = null;
        java.lang.CharSequence commentItemTimeText = null;
        java.lang.String commentItemFromUserInfoMedalIcon = null;
        long commentItemFromUserInfoId = 0;
        java.lang.String commentItemFromUserInfoNicknameOrEmpty = null;
        java.lang.String commentItemLikeCountText = null;
        java.lang.String commentItemContent = null;
        boolean commentItemPraised = false;
        boolean commentItemNormal = false;
        int commentItemNormalVISIBLEGONE = 0;
        int commentItemNormalGONEVISIBLE = 0;

        // 0x24 is the item bit plus invalidate-all; the result is kept because the compute block,
        // the content check and the write block all use it.
        boolean dirtyFlagsX0x24L = (dirtyFlags & 0x24L) != 0;

        if (dirtyFlagsX0x24L) {
            app.model.CircleAuthor commentItemCommentStat = null;
            long commentItemTime = 0;

            if (commentItem != null) {
                commentItemPraised = commentItem.isPraised();
                // isNormal picks the variant: a normal comment shows nameText and hides
                // moreButton, likeCount and timeText, and any other comment does the reverse.
                commentItemNormal = commentItem.isNormal();
                commentItemCommentStat = commentItem.getActivityCount();
                commentItemFromUserInfo = commentItem.getFromUserInfo();
                commentItemTime = commentItem.getCreateTime();
            }
            // Records in the local flags which branch was taken; 0x800, set only for normal
            // comments, gates reading the content below.
            if((dirtyFlags & 0x24L) != 0) {
                if(commentItemNormal) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }

            commentItemNormalVISIBLEGONE = ((commentItemNormal) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            commentItemNormalGONEVISIBLE = ((commentItemNormal) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // With a null item the time stays 0 and is still formatted.
            commentItemTimeText = app.util.DateFormatter.INSTANCE.formatRelativeShort(getRoot().getContext(), commentItemTime);
            // A missing activity count falls back to 0 likes, e.g. a null getActivityCount() leads
            // to likeCountValueText(0).
            int commentItemLikeCount = commentItemCommentStat != null ? commentItemCommentStat.getLikeCount() : 0;

            if (commentItemFromUserInfo != null) {
                commentItemFromUserInfoMedalIcon = commentItemFromUserInfo.getMedalIcon();
                commentItemFromUserInfoId = commentItemFromUserInfo.getId();
                commentItemFromUserInfoNicknameOrEmpty = commentItemFromUserInfo.getNicknameOrEmpty();
            }
            commentItemLikeCountText = app.util.ExtensionsKt.likeCountValueText(commentItemLikeCount);
        }

        // the content is only read for normal comments
        if ((dirtyFlags & 0x800L) != 0 && commentItem != null) {
            commentItemContent = commentItem.getContent();
        }
        // The content survives only for a normal comment in a pass that recomputed the item; a
        // non-normal comment writes null, clearing any earlier text.
        if (!dirtyFlagsX0x24L || !commentItemNormal) {
            commentItemContent = null;
        }

        // Runs only when 0x20 is set; a later full invalidate reattaches the same final
        // dispatchers.
        if ((dirtyFlags & 0x20L) != 0) {

            this.moreButton.setOnClickListener(mCallback3);
            this.contentText.setOnClickListener(mCallback2);
            this.rootLayout.setOnClickListener(mCallback1);
        }
        if (dirtyFlagsX0x24L) {

            this.moreButton.setVisibility(commentItemNormalGONEVISIBLE);
            // moreButton's activated state follows isPraised.
            app.post.attachment.BindingAdapters.setButtonActivated(this.moreButton, commentItemPraised);
            // nameText receives the comment content, and the author's nickname goes to replyCount
            // further down.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, commentItemContent);
            this.nameText.setVisibility(commentItemNormalVISIBLEGONE);
            // likeIcon receives the author's medal; with no author, id 0 and a null icon are
            // passed.
            app.post.attachment.BindingAdapters.bindMedal(this.likeIcon, commentItemFromUserInfoId, commentItemFromUserInfoMedalIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likeCount, commentItemLikeCountText);
            this.likeCount.setVisibility(commentItemNormalGONEVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, commentItemTimeText);
            this.timeText.setVisibility(commentItemNormalGONEVISIBLE);
            app.post.attachment.BindingAdapters.bindAvatarInfo(this.avatar, commentItemFromUserInfo, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.replyCount, commentItemFromUserInfoNicknameOrEmpty);
        }
        // 0x21 is the CommentSet bit or invalidate-all.
        if ((dirtyFlags & 0x21L) != 0) {

            app.comment.input.CommentViewBinder.bindContent(this.contentText, commentModel);
        }
        // 0x23 adds the action bit, so bindImage reruns when either the CommentSet or the action
        // changes.
        if ((dirtyFlags & 0x23L) != 0) {

            app.comment.input.CommentViewBinder.bindImage(this.avatarImage, commentModel, commentAction);
        }
    }
    // callback impls
    @Override
    public final void handleCallback(int sourceId , android.view.View callbackArg_0) {
        // Both fields are read when the click arrives, so a click uses the latest view model and
        // item even before the next rebind. With no view model the click is dropped; the item may
        // be null and is passed on as it is.
        com.ixlalor.community.circle.ui.viewmodel.CommentDetailViewModel viewModel = this.viewModel;
        app.model.CommentDto commentItem = this.commentItem;
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Ids 1 and 2 (root and content taps) both call notifyCommentChanged, id 3
            // (moreButton) calls likeComment, and any other id does nothing.
            switch(sourceId) {
                case 1: {
                    viewModel.notifyCommentChanged(commentItem);
                    break;
                }
                case 2: {
                    viewModel.notifyCommentChanged(commentItem);
                    break;
                }
                case 3: {
                    viewModel.likeComment(commentItem);
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: commentModel
        0x2L: commentAction
        0x4L: item
        0x10L: viewModel
        0x20L: invalidate all
        0x40L, 0x100L, 0x400L: item is not normal
        0x80L, 0x200L, 0x800L: item is normal
    flag mapping end*/
}
