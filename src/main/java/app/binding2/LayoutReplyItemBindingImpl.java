/*
 * Binds one reply row of an article's comment list: avatar, medal, author name, time, like text,
 * like button, content and a reply marker. Setters store the comment callback, reply item and two
 * view models, then set a bit in dirtyFlags2 and schedule a rebind. executeBindings derives the
 * shown values from the reply's CommentDto and the article, updating only views whose masks those
 * bits hit. Row and content clicks open the comment editor through articleViewModel; moreButton
 * sends a like to commentViewModel. No observables are registered, so only setter calls cause
 * rebinds.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.community.circle.BR;
import com.ixlalor.community.circle.ui.viewmodel.ArticleCommentViewModel;
import com.ixlalor.community.circle.ui.viewmodel.CircleArticleViewModel;

import app.circle.adapter.CommentItem;
import app.post.attachment.BindingAdapters;
import callback.ClickActionHandler;
import app.comment.CommentSet;
import app.comment.input.CommentViewBinder;
import app.model.CircleArticle;
import app.model.CommentDto;
import app.model.UserInfo;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.DateFormatter;
import app.util.ExtensionsKt;

public class LayoutReplyItemBindingImpl extends ArticleCommentBinding implements ClickActionHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both tables are null because every bound view carries a binding tag, so mapBindings
        // needs no id lookup.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutReplyItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent _bindingComponent, @NonNull View root) {
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutReplyItemBindingImpl(androidx.databinding.DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which matches onFieldChange
        // returning false.
        super(_bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[8]
            , (com.ixlalor.community.common.ui.widget.ClickableSpanTextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (com.ixlalor.community.common.ui.widget.AvatarLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.moreButton.setTag(null);
        this.contentView.setTag(null);
        this.avatarView.setTag(null);
        this.nameView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.timeView.setTag(null);
        this.replyView.setTag(null);
        this.avatarLayout.setTag(null);
        this.likeView.setTag(null);
        setRootTag(root);
        // listeners
        replyClickListener = new ClickActionHandler(this, 2);
        likeClickListener = new ClickActionHandler(this, 3);
        itemClickListener = new ClickActionHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is contained in every mask tested in executeBindings, so the first pass
                // fills all views and attaches the listeners.
                dirtyFlags2 = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags2 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.commentModel == variableId) {
            // The commentModel variable goes to setCommentCallback, and commentItem goes to
            // setCommentItem, which keeps it in boundItem.
            setCommentCallback((CommentSet) variable);
        }
        else if (BR.commentItem == variableId) {
            setCommentItem((CommentItem.ReplyItem) variable);
        }
        else if (BR.commentViewModel == variableId) {
            setCommentViewModel((com.ixlalor.community.circle.ui.viewmodel.ArticleCommentViewModel) variable);
        }
        else if (BR.commentId == variableId) {
            // A null Long for BR.commentId throws NullPointerException when it is unboxed for
            // setCommentId.
            setCommentId((java.lang.Long) variable);
        }
        else if (BR.articleViewModel == variableId) {
            setArticleViewModel((com.ixlalor.community.circle.ui.viewmodel.CircleArticleViewModel) variable);
        }
        else {
            // Any other id returns false, telling the caller the variable was not consumed.
            variableSet = false;
        }
            return variableSet;
    }

    public void setCommentCallback(@Nullable CommentSet CommentCallback) {
        this.commentModel = CommentCallback;
        synchronized(this) {
            dirtyFlags2 |= 0x1L;
        }
        notifyPropertyChanged(BR.commentModel);
        super.requestRebind();
    }
    public void setCommentItem(@Nullable CommentItem.ReplyItem CommentItem) {
        this.boundItem = CommentItem;
        synchronized(this) {
            dirtyFlags2 |= 0x2L;
        }
        notifyPropertyChanged(BR.commentItem);
        super.requestRebind();
    }
    public void setCommentViewModel(@Nullable com.ixlalor.community.circle.ui.viewmodel.ArticleCommentViewModel CommentViewModel) {
        this.commentViewModel = CommentViewModel;
        synchronized(this) {
            dirtyFlags2 |= 0x4L;
        }
        notifyPropertyChanged(BR.commentViewModel);
        super.requestRebind();
    }
    public void setArticleViewModel(@Nullable com.ixlalor.community.circle.ui.viewmodel.CircleArticleViewModel ArticleViewModel) {
        this.articleViewModel = ArticleViewModel;
        synchronized(this) {
            // Bit 0x10 appears in none of executeBindings' masks, so this rebind changes no view;
            // articleViewModel is read only when a row or content click is handled.
            dirtyFlags2 |= 0x10L;
        }
        notifyPropertyChanged(BR.articleViewModel);
        super.requestRebind();
    }
    private long commentId;
    // Stored only; it does not trigger a rebind
    public void setCommentId(long CommentId) {
        this.commentId = CommentId;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags2 = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock keeps bits set by setters during this
            // pass for the next rebind.
            dirtyFlags2 = this.dirtyFlags2;
            this.dirtyFlags2 = 0;
        }
        CommentSet commentCallback = commentModel;
        CommentItem commentItem = boundItem;
        ArticleCommentViewModel commentViewModel = this.commentViewModel;
        // 0x26 is commentItem, commentViewModel or a full invalidate; these are the inputs to the
        // author and article lookups below.
        long articleDirtyFlags = dirtyFlags2 & 0x26L;
        UserInfo commentModelFromUserInfo;
        long fromUserId;
        int replyViewVISIBLEViewGONE;
        String likeViewAndroidTextSpanned;
        boolean boundItemPraised;
        CharSequence timeViewAndroidStringRelativeTimeMilliSecText;
        String commentModelFromUserInfoGetNicknameOrEmpty;
        String postAvatarMedalIcon;

        if (articleDirtyFlags != 0) {
            CommentDto commentItemGetData;
            if (commentItem != null) {
                // read commentItem.data
                commentItemGetData = commentItem.getData();
            } else {
                commentItemGetData = null;
            }
            CircleArticle commentViewModelGetArticle;
            if (commentViewModel != null) {
                // read commentViewModel.article
                commentViewModelGetArticle = commentViewModel.getArticle();
            } else {
                commentViewModelGetArticle = null;
            }
            // When the DTO or its fromUserInfo is missing, name, medal and avatar info are bound
            // as null and fromUserId falls back to 0.
            if (commentItemGetData != null) {
                // read commentItem.data.fromUserInfo
                commentModelFromUserInfo = commentItemGetData.getFromUserInfo();
            } else {
                commentModelFromUserInfo = null;
            }
            // Name and medal change only with the item (0x22). A change to the view model alone
            // leaves them null, and they are applied under the same 0x22 mask, so no view receives
            // those nulls.
            if ((dirtyFlags2 & 0x22L) != 0 && commentModelFromUserInfo != null) {
                commentModelFromUserInfoGetNicknameOrEmpty = commentModelFromUserInfo.getNicknameOrEmpty();
                postAvatarMedalIcon = commentModelFromUserInfo.getMedalIcon();
            } else {
                commentModelFromUserInfoGetNicknameOrEmpty = null;
                postAvatarMedalIcon = null;
            }
            if (commentModelFromUserInfo != null) {
                fromUserId = commentModelFromUserInfo.getId();
            } else {
                fromUserId = 0L;
            }
            boolean articleModelIsPublishedBy;
            // With no article, isPublishedBy counts as false and the reply marker is hidden.
            if (commentViewModelGetArticle != null) {
                // read commentViewModel.article.isPublishedBy(commentItem.data.fromUserInfo.id)
                articleModelIsPublishedBy = commentViewModelGetArticle.isPublishedBy(fromUserId);
            } else {
                articleModelIsPublishedBy = false;
            }
            if (articleDirtyFlags != 0) {
                if (articleModelIsPublishedBy) {
                        dirtyFlags2 |= 0x80L;
                }
                else {
                        dirtyFlags2 |= 0x40L;
                }
            }
            // For example, if the article reports being published by the reply's author id,
            // replyView is VISIBLE; otherwise it is GONE.
            replyViewVISIBLEViewGONE = ((articleModelIsPublishedBy) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // The like text, praised state and time depend only on the reply item, so they are
            // computed only under mask 0x22.
            if ((dirtyFlags2 & 0x22L) != 0) {
                likeViewAndroidTextSpanned = ExtensionsKt.likeCountText(commentItemGetData);
                long commentModelCreateTime;
                if (commentItemGetData != null) {
                    // read commentItem.data.praised
                    boundItemPraised = commentItemGetData.isPraised();
                    // read commentItem.data.createTime
                    commentModelCreateTime = commentItemGetData.getCreateTime();
                } else {
                    commentModelCreateTime = 0L;
                    boundItemPraised = false;
                }
                // A missing CommentDto gives createTime 0, which is still formatted using the root
                // view's context.
                timeViewAndroidStringRelativeTimeMilliSecText = DateFormatter.INSTANCE.formatRelativeShort(getRoot().getContext(), commentModelCreateTime);
            } else {
                timeViewAndroidStringRelativeTimeMilliSecText = null;
                likeViewAndroidTextSpanned = null;
                boundItemPraised = false;
            }
        } else {
            // When no bit of 0x26 is set, every value takes a default. The later updates are
            // guarded by 0x20, 0x22, 0x26 or by 0x21, which uses only commentCallback, so none of
            // these defaults reaches a view.
            fromUserId = 0L;
            timeViewAndroidStringRelativeTimeMilliSecText = null;
            replyViewVISIBLEViewGONE = 0;
            commentModelFromUserInfoGetNicknameOrEmpty = null;
            postAvatarMedalIcon = null;
            likeViewAndroidTextSpanned = null;
            boundItemPraised = false;
            commentModelFromUserInfo = null;
        }
        if ((dirtyFlags2 & 0x20L) != 0) {

            // These listeners do not change after construction, so they are attached only on a
            // full invalidate: likeClickListener goes on moreButton, replyClickListener on
            // contentView and itemClickListener on the row root.
            this.moreButton.setOnClickListener(likeClickListener);
            this.contentView.setOnClickListener(replyClickListener);
            this.mboundView0.setOnClickListener(itemClickListener);
        }
        if ((dirtyFlags2 & 0x22L) != 0) {

            // moreButton's activated state follows the reply's praised flag, and the medal and
            // avatar layout use the author's id, medal icon and user info.
            BindingAdapters.setButtonActivated(this.moreButton, boundItemPraised);
            BindingAdapters.bindMedal(this.avatarView, fromUserId, postAvatarMedalIcon);
            TextViewBindingAdapter.setText(this.nameView, likeViewAndroidTextSpanned);
            TextViewBindingAdapter.setText(this.timeView, timeViewAndroidStringRelativeTimeMilliSecText);
            BindingAdapters.bindAvatarInfo(this.avatarLayout, commentModelFromUserInfo, null, null);
            TextViewBindingAdapter.setText(this.likeView, commentModelFromUserInfoGetNicknameOrEmpty);
        }
        if ((dirtyFlags2 & 0x21L) != 0) {

            // Content is bound from the comment callback alone, so mask 0x21 (commentModel or
            // invalidate) is enough; a new reply item alone does not rebind the content.
            CommentViewBinder.bindContent(this.contentView, commentCallback);
        }
        if ((dirtyFlags2 & 0x26L) != 0) {

            // Applied on any 0x26 change. For example, flags 0x4 give articleDirtyFlags 0x4, skip
            // the 0x22 block and update only replyView.
            this.replyView.setVisibility(replyViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // boundItem != null
        boolean boundItemJavaLangObjectNull = false;
        // boundItem
        CommentItem.ReplyItem boundItem = this.boundItem;
        // articleViewModel
        com.ixlalor.community.circle.ui.viewmodel.CircleArticleViewModel articleViewModel = this.articleViewModel;
        // articleViewModel != null
        boolean articleViewModelJavaLangObjectNull = false;
        // articleViewModel != null && boundItem != null
        boolean boundItemJavaLangObjectNull_1 = false;
        // commentViewModel != null
        boolean commentViewModelJavaLangObjectNull = false;
        // commentViewModel
        com.ixlalor.community.circle.ui.viewmodel.ArticleCommentViewModel commentViewModel = this.commentViewModel;

        switch(sourceId) {
            case 1: {
                // Cases 1 and 2 behave the same: both articleViewModel and boundItem must be
                // non-null, otherwise the click is ignored, and the editor opens with the reply's
                // CommentDto.
                boundItemJavaLangObjectNull = (boundItem) != (null);
                articleViewModelJavaLangObjectNull = (articleViewModel) != (null);
                boundItemJavaLangObjectNull_1 = articleViewModelJavaLangObjectNull & boundItemJavaLangObjectNull;
                if (boundItemJavaLangObjectNull_1) {

                    // read articleViewModel.openCommentEditor(boundItem.data)
                    articleViewModel.openCommentEditor(boundItem.getData());
                }
                break;
            }
            case 2: {
                boundItemJavaLangObjectNull = (boundItem) != (null);
                articleViewModelJavaLangObjectNull = (articleViewModel) != (null);
                boundItemJavaLangObjectNull_1 = articleViewModelJavaLangObjectNull & boundItemJavaLangObjectNull;
                if (boundItemJavaLangObjectNull_1) {

                    // read articleViewModel.openCommentEditor(boundItem.data)
                    articleViewModel.openCommentEditor(boundItem.getData());
                }
                break;
            }
            case 3: {
                // Only commentViewModel is checked here; boundItem is passed as it stands, even
                // when null.
                commentViewModelJavaLangObjectNull = (commentViewModel) != (null);
                if (commentViewModelJavaLangObjectNull) {

                    // read commentViewModel.onReplyClick(boundItem)
                    commentViewModel.onCommentLike(boundItem);
                }
                break;
            }
        }
    }
    // Listeners
    private final View.OnClickListener replyClickListener;
    private final View.OnClickListener likeClickListener;
    private final View.OnClickListener itemClickListener;
    // dirty flag
    private  long dirtyFlags2 = 0xffffffffffffffffL;
        /* flag mapping
            0x1L: commentModel
            0x2L: commentItem
            0x4L: commentViewModel
            0x10L: articleViewModel
            0x20L: all (invalidateAll)
            0x40L: commentViewModel.article.isPublishedBy(...) == false
            0x80L: commentViewModel.article.isPublishedBy(...) == true
        flag mapping end*/
}
