/*
 * Binds a comment, its author data and two view models to the comment row's views, and routes two
 * clicks back into the view models. Each setter stores its variable, ORs a bit into mDirtyFlags
 * under the object lock and requests a rebind. executeBindings takes and clears the flags in one
 * locked step, recomputes only the values whose inputs are dirty, and pushes them to the views.
 * Bit 0x40 stands for a full rebind and is part of every variable mask, so the first pass and any
 * invalidateAll refresh everything, including the click listeners. Two ClickDispatcher instances
 * carry ids 1 and 2, which onClick switches on.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import callback.ClickDispatcher;
import com.ixlalor.community.circle.BR;
import com.ixlalor.community.circle.R;

public class ArticleDetailBindingImpl extends ArticleDetailBinding implements ClickDispatcher.ClickCallback {
 private static final ViewDataBinding.IncludedLayouts sIncludes = null;
 private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
 /**
  * The barrier is found by its resource id and placed in slot 14 of the array that mapBindings
  * fills; the private constructor casts it from that slot.
  */
 private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
 static {
  sViewsWithIds.put(R.id.barrier_comment, 14);
 }
 private final android.view.View.OnClickListener replyClickListener;
 private final android.view.View.OnClickListener contentClickListener;
 // dirty flags: 0x1 commentItem, 0x2 commentViewModel, 0x4 articleInfo, 0x8 articleHandler,
 // 0x20 articleViewModel, 0x40 full rebind
 private long mDirtyFlags = -1L;
 public ArticleDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
  // mapBindings returns 15 slots, numbered 0 to 14, and slot 0 holds the root ConstraintLayout.
  this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
 }
 private ArticleDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
  // Slot order differs from parameter order: for example, slot 12 becomes likeButton and slot 1
  // becomes avatarLayout. If the layout's numbering changes, these casts must change with it.
  super(bindingComponent, root, 0, (androidx.constraintlayout.widget.Barrier) bindings[14]
       , (android.widget.ImageButton) bindings[12]
       , (com.ixlalor.community.common.ui.widget.ClickableSpanTextView) bindings[5]
       , (android.widget.ImageView) bindings[6]
       , (android.widget.TextView) bindings[8]
       , (androidx.constraintlayout.widget.Group) bindings[13]
       , (android.widget.ImageView) bindings[4]
       , (android.widget.TextView) bindings[10]
       , (android.widget.TextView) bindings[9]
       , (android.widget.ImageButton) bindings[11]
       , (android.widget.TextView) bindings[3]
       , (com.ixlalor.community.common.ui.widget.AvatarLayout) bindings[1]
       , (android.widget.TextView) bindings[2]
       , (android.widget.TextView) bindings[7]
       );
  // Clearing the tags that mapBindings used to locate these views frees the tag slot on each view.
  this.likeButton.setTag(null);
  this.contentText.setTag(null);
  this.avatarImage.setTag(null);
  this.nicknameView.setTag(null);
  this.replyGroup.setTag(null);
  this.moreIcon.setTag(null);
  this.publishTime.setTag(null);
  this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
  this.rootLayout.setTag(null);
  this.replyCount.setTag(null);
  this.shareButton.setTag(null);
  this.likeCount.setTag(null);
  this.avatarLayout.setTag(null);
  this.locationView.setTag(null);
  this.followView.setTag(null);
  // Registers this binding on the root view so it can be looked up from that view later.
  setRootTag(root);
  // Id 2 selects onClick's like branch and id 1 its comment-editor branch. executeBindings
  // attaches the id 2 listener to likeButton and the id 1 listener to followView.
  replyClickListener = new ClickDispatcher(this, 2);
  contentClickListener = new ClickDispatcher(this, 1);
  // Replaces the initial -1 with 0x40, so the first executeBindings runs every branch, including
  // listener setup.
  invalidateAll();
 }

 @Override
 public void invalidateAll() {
  synchronized(this) {
   // Plain assignment is enough because every mask tested in executeBindings includes 0x40, so any
   // bits it drops are covered.
   mDirtyFlags = 0x40L;
  }
  requestRebind();
 }

 @Override
 public boolean hasPendingBindings() {
  synchronized(this) {
   // Any remaining bit counts as pending, including the full-rebind bit set during construction.
   if (mDirtyFlags != 0) {
    return true;
   }
  }
  return false;
 }

 @Override
 public boolean setVariable(int variableId, Object variable)  {
  boolean variableSet = true;
    if (BR.commentItem == variableId) {
     setCommentItem((app.comment.CommentSet) variable);
    }
    else if (BR.commentViewModel == variableId) {
     setCommentViewModel((com.ixlalor.community.circle.ui.viewmodel.ArticleCommentViewModel) variable);
    }
    else if (BR.articleInfo == variableId) {
     setArticleInfo((app.model.AttachmentListener) variable);
    }
    else if (BR.articleHandler == variableId) {
     setArticleHandler((app.circle.adapter.CommentItem.Item) variable);
    }
    else if (BR.itemId == variableId) {
     setItemId((java.lang.Long) variable);
    }
    else if (BR.viewModel == variableId) {
     setArticleViewModel((com.ixlalor.community.circle.ui.viewmodel.CircleArticleViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
 }

 @Override
 protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
  // No observable fields are registered, so changes inside bound objects never trigger a rebind;
  // only the setters do.
  return false;
 }


 /**
  * Bit 0x20 appears only in the 0x6a and 0x68 masks, so a new article view model only re-runs the
  * handler-data read and the click-helper bindings.
  */
 public void setArticleViewModel(@Nullable com.ixlalor.community.circle.ui.viewmodel.CircleArticleViewModel ArticleViewModel) {
  this.articleViewModel = ArticleViewModel;
  synchronized(this) {
   mDirtyFlags |= 0x20L;
  }
  notifyPropertyChanged(BR.viewModel);
  super.requestRebind();
 }
 @Override
 public final void onClick(int viewId, View view) {
  switch(viewId) {
    case 1: {
    boolean articleViewModelJavaLangObjectNull = false;
    app.circle.adapter.CommentItem articleHandler = this.articleHandler;
    boolean articleHandlerJavaLangObjectNull = false;
    com.ixlalor.community.circle.ui.viewmodel.CircleArticleViewModel articleViewModel = this.articleViewModel;

    // The flag is true when articleViewModel is present, and only then is the handler checked.
    articleViewModelJavaLangObjectNull = (articleViewModel) != (null);
    if (articleViewModelJavaLangObjectNull) {
     articleHandlerJavaLangObjectNull = (articleHandler) != (null);
     if (articleHandlerJavaLangObjectNull) {
      articleViewModel.openCommentEditor(articleHandler.getData());
     }
    }
    break;
    }
    case 2: {
    com.ixlalor.community.circle.ui.viewmodel.ArticleCommentViewModel articleViewModel = this.commentViewModel;
    boolean articleViewModelJavaLangObjectNull = false;
    app.circle.adapter.CommentItem.Item articleHandler = this.articleHandler;

    articleViewModelJavaLangObjectNull = (articleViewModel) != (null);
    if (articleViewModelJavaLangObjectNull) {
     // The handler is not checked here, so onCommentLike can receive null.
     articleViewModel.onCommentLike(articleHandler);
    }
    break;
    }
  }
 }
 /**
  * Bit 0x8 is part of the 0x48, 0x4a and 0x68 masks, so a new handler refreshes the author views,
  * the state views, likeCount's visibility and the click bindings.
  */
 public void setArticleHandler(@Nullable app.circle.adapter.CommentItem.Item ArticleHandler) {
  this.articleHandler = ArticleHandler;
  synchronized(this) {
   mDirtyFlags |= 0x8L;
  }
  notifyPropertyChanged(BR.articleHandler);
  super.requestRebind();
 }

 @Override
 protected void executeBindings() {
  // Copying and clearing under one lock means a setter that runs during this pass adds its bit for
  // the next pass, and that bit is not lost.
  long dirtyFlags = 0;
  synchronized(this) {
   dirtyFlags = mDirtyFlags;
   mDirtyFlags = 0;
  }
  // The fields are read once into locals so every step in this pass works with the same values.
  app.comment.CommentSet commentItem = this.commentItem;
  com.ixlalor.community.circle.ui.viewmodel.ArticleCommentViewModel commentViewModel = this.commentViewModel;
  app.model.AttachmentListener articleInfo = this.articleInfo;
  app.circle.adapter.CommentItem articleHandler = this.articleHandler;
  com.ixlalor.community.circle.ui.viewmodel.CircleArticleViewModel articleViewModel = this.articleViewModel;

  boolean commentItemSimpleContent = false;
  android.text.SpannableStringBuilder commentItemTextContent = null;
  int commentItemAttachmentUiModelJavaLangObjectNullViewVISIBLEViewGONE = 0;
  // 0x41 means the comment item (0x1) is dirty or a full rebind (0x40) is pending. A null
  // commentItem leaves the text null, the simple flag false and avatarImage GONE.
  if ((dirtyFlags & 0x41L) != 0) {
   app.model.Attachment commentItemAttachmentUiModel = null;
   if (commentItem != null) {
    commentItemAttachmentUiModel = commentItem.getAttachmentUiModel();
    commentItemTextContent = commentItem.getTextContent();
    commentItemSimpleContent = commentItem.isSimpleContent();
   }
   if((dirtyFlags & 0x41L) != 0) {
    if(commentItemSimpleContent) {
        // Local bit 0x100 records that the content is simple; the deleted check further down runs
        // only when it is set.
        dirtyFlags |= 0x100L;
    }
    else {
        dirtyFlags |= 0x80L;
    }
   }
   boolean commentItemAttachmentUiModelJavaLangObjectNull = commentItemAttachmentUiModel != null;
   if((dirtyFlags & 0x41L) != 0) {
    if(commentItemAttachmentUiModelJavaLangObjectNull) {
        dirtyFlags |= 0x1000L;
    }
    else {
        dirtyFlags |= 0x800L;
    }
   }
   commentItemAttachmentUiModelJavaLangObjectNullViewVISIBLEViewGONE = commentItemAttachmentUiModelJavaLangObjectNull ? android.view.View.VISIBLE : android.view.View.GONE;
  }

  app.model.CircleArticle commentViewModelArticle = null;
  // 0x4a is comment view model (0x2), handler (0x8) or full rebind; the article is needed only for
  // the publisher check.
  if ((dirtyFlags & 0x4aL) != 0) {
   if (commentViewModel != null) {
    commentViewModelArticle = commentViewModel.getArticle();
   }
  }

  app.model.CommentDto articleHandlerData = null;
  app.model.UserInfo articleHandlerDataFromUserInfo = null;
  java.lang.String articleHandlerDataFromUserInfoNickName = null;
  java.lang.String articleHandlerDataFromUserInfoMedal = null;
  long articleHandlerDataFromUserInfoId = 0;
  int commentViewModelArticlePublishedByViewVISIBLEViewGONE = 0;
  boolean articleHandlerDataPraised = false;
  int articleHandlerDataNormalViewVISIBLEViewGONE = 0;
  int articleHandlerDataNormalViewGONEViewVISIBLE = 0;
  java.lang.String articleHandlerDataSummary = null;
  java.lang.CharSequence articleHandlerDataCreateTimeText = null;
  int articleHandlerDataStickViewVISIBLEViewGONE = 0;
  // 0x6a adds the article view model bit (0x20) because the click-helper step needs the handler's
  // data even when only that view model changed.
  if ((dirtyFlags & 0x6aL) != 0) {
   if (articleHandler != null) {
    articleHandlerData = articleHandler.getData();
   }
   if ((dirtyFlags & 0x4aL) != 0) {
    if (articleHandlerData != null) {
     articleHandlerDataFromUserInfo = articleHandlerData.getFromUserInfo();
    }
    // The nickname and medal are read only when the 0x48 view updates will use them.
    if ((dirtyFlags & 0x48L) != 0 && articleHandlerDataFromUserInfo != null) {
     articleHandlerDataFromUserInfoNickName = articleHandlerDataFromUserInfo.getNickname();
     articleHandlerDataFromUserInfoMedal = articleHandlerDataFromUserInfo.getMedalIcon();
    }
    if (articleHandlerDataFromUserInfo != null) {
     // The id stays 0 when there is no user info, and isPublishedBy is then called with 0.
     articleHandlerDataFromUserInfoId = articleHandlerDataFromUserInfo.getId();
    }
    boolean commentViewModelArticlePublishedBy = false;
    if (commentViewModelArticle != null) {
     // likeCount becomes visible only when the article reports this comment's author as its
     // publisher; with no article it is GONE.
     commentViewModelArticlePublishedBy = commentViewModelArticle.isPublishedBy(articleHandlerDataFromUserInfoId);
    }
    if((dirtyFlags & 0x4aL) != 0) {
     if(commentViewModelArticlePublishedBy) {
            dirtyFlags |= 0x40000L;
     }
     else {
            dirtyFlags |= 0x20000L;
     }
    }
    commentViewModelArticlePublishedByViewVISIBLEViewGONE = commentViewModelArticlePublishedBy ? android.view.View.VISIBLE : android.view.View.GONE;
   }
   if ((dirtyFlags & 0x48L) != 0) {
    boolean articleHandlerDataNormal = false;
    long articleHandlerDataCreateTime = 0;
    boolean articleHandlerDataStick = false;
    // Null data leaves praised, normal and stick false and the create time 0, so nicknameView is
    // GONE, replyGroup is VISIBLE and shareButton is GONE.
    if (articleHandlerData != null) {
     articleHandlerDataPraised = articleHandlerData.isPraised();
     articleHandlerDataNormal = articleHandlerData.isNormal();
     articleHandlerDataCreateTime = articleHandlerData.getCreateTime();
     articleHandlerDataStick = articleHandlerData.getStick();
    }
    if((dirtyFlags & 0x48L) != 0) {
     if(articleHandlerDataNormal) {
         dirtyFlags |= 0x400L;
         dirtyFlags |= 0x10000L;
     }
     else {
         dirtyFlags |= 0x200L;
         dirtyFlags |= 0x8000L;
     }
    }
    if((dirtyFlags & 0x48L) != 0) {
     if(articleHandlerDataStick) {
         dirtyFlags |= 0x4000L;
     }
     else {
         dirtyFlags |= 0x2000L;
     }
    }
    // likeCountText may receive null data. Its result is shown in publishTime, while the relative
    // creation time below is shown in replyCount.
    articleHandlerDataSummary = app.util.ExtensionsKt.likeCountText(articleHandlerData);
    // The normal flag makes nicknameView and replyGroup mutually exclusive: normal true gives
    // VISIBLE and GONE, and false gives the reverse.
    articleHandlerDataNormalViewGONEViewVISIBLE = articleHandlerDataNormal ? android.view.View.GONE : android.view.View.VISIBLE;
    articleHandlerDataNormalViewVISIBLEViewGONE = articleHandlerDataNormal ? android.view.View.VISIBLE : android.view.View.GONE;
    // The text is computed against the clock at bind time, so it changes only when another rebind
    // runs.
    articleHandlerDataCreateTimeText = app.util.DateFormatter.INSTANCE.formatRelativeTime(getRoot().getContext(), articleHandlerDataCreateTime, System.currentTimeMillis());
    articleHandlerDataStickViewVISIBLEViewGONE = articleHandlerDataStick ? android.view.View.VISIBLE : android.view.View.GONE;
   }
  }

  boolean commentItemSimpleContentNotDeleted = false;
  if ((dirtyFlags & 0x100L) != 0) {
   boolean commentItemDeleted = false;
   if (commentItem != null) {
    commentItemDeleted = commentItem.isDelete();
   }
   // Example: simple content with isDelete false yields true here.
   commentItemSimpleContentNotDeleted = !commentItemDeleted;
  }
  int commentItemSimpleContentNotDeletedViewVISIBLEViewGONE = 0;
  if ((dirtyFlags & 0x41L) != 0) {
   // Non-simple content forces false, so followView is VISIBLE only for simple content that is not
   // deleted; a null commentItem gives GONE.
   if (!commentItemSimpleContent) {
    commentItemSimpleContentNotDeleted = false;
   }
   if((dirtyFlags & 0x41L) != 0) {
    if(commentItemSimpleContentNotDeleted) {
        dirtyFlags |= 0x100000L;
    }
    else {
        dirtyFlags |= 0x80000L;
    }
   }
   commentItemSimpleContentNotDeletedViewVISIBLEViewGONE = commentItemSimpleContentNotDeleted ? android.view.View.VISIBLE : android.view.View.GONE;
  }

  if ((dirtyFlags & 0x40L) != 0) {
   // The listeners never change, so they are attached only on a full rebind.
   this.likeButton.setOnClickListener(replyClickListener);
   this.followView.setOnClickListener(contentClickListener);
  }
  if ((dirtyFlags & 0x48L) != 0) {
   // A praised comment shows likeButton in the activated state.
   app.post.attachment.BindingAdapters.setButtonActivated(this.likeButton, articleHandlerDataPraised);
   this.nicknameView.setVisibility(articleHandlerDataNormalViewVISIBLEViewGONE);
   this.replyGroup.setVisibility(articleHandlerDataNormalViewGONEViewVISIBLE);
   app.post.attachment.BindingAdapters.bindMedal(this.moreIcon, articleHandlerDataFromUserInfoId, articleHandlerDataFromUserInfoMedal);
   androidx.databinding.adapters.TextViewBindingAdapter.setText(this.publishTime, articleHandlerDataSummary);
   androidx.databinding.adapters.TextViewBindingAdapter.setText(this.replyCount, articleHandlerDataCreateTimeText);
   this.shareButton.setVisibility(articleHandlerDataStickViewVISIBLEViewGONE);
   // The two trailing adapter arguments are passed as null.
   app.post.attachment.BindingAdapters.bindAvatarInfo(this.avatarLayout, articleHandlerDataFromUserInfo, (java.lang.String) null, (java.lang.String) null);
   androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationView, articleHandlerDataFromUserInfoNickName);
  }
  if ((dirtyFlags & 0x41L) != 0) {
   // nicknameView takes its text from commentItem here but its visibility from the handler data
   // above, so the two parts refresh on different bits.
   app.comment.input.CommentViewBinder.bindContent(this.contentText, commentItem);
   this.avatarImage.setVisibility(commentItemAttachmentUiModelJavaLangObjectNullViewVISIBLEViewGONE);
   androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameView, commentItemTextContent);
   this.followView.setVisibility(commentItemSimpleContentNotDeletedViewVISIBLEViewGONE);
  }
  // 0x68 is handler, article view model or full rebind; both contentText and the root receive the
  // same click binding.
  if ((dirtyFlags & 0x68L) != 0) {
   app.circle.adapter.CommentClickHelper.bindClick(this.contentText, articleHandlerData, articleViewModel);
   app.circle.adapter.CommentClickHelper.bindClick(this.rootLayout, articleHandlerData, articleViewModel);
  }
  if ((dirtyFlags & 0x45L) != 0) {
   // 0x45 is comment item (0x1), articleInfo (0x4) or full rebind, so the image is rebound when
   // either of its inputs changes.
   app.comment.input.CommentViewBinder.bindImage(this.avatarImage, commentItem, articleInfo);
  }
  if ((dirtyFlags & 0x4aL) != 0) {
   // Uses the value computed under 0x4a, so it updates when the comment view model, the handler or
   // everything is dirty.
   this.likeCount.setVisibility(commentViewModelArticlePublishedByViewVISIBLEViewGONE);
  }
 }
 /**
  * Bit 0x1 drives the content, visibility and image steps, through the 0x41 and 0x45 masks.
  */
 public void setCommentItem(@Nullable app.comment.CommentSet CommentItem) {
  this.commentItem = CommentItem;
  synchronized(this) {
   mDirtyFlags |= 0x1L;
  }
  notifyPropertyChanged(BR.commentItem);
  super.requestRebind();
 }
 /**
  * Bit 0x2 affects only the publisher check that sets likeCount's visibility.
  */
 public void setCommentViewModel(@Nullable com.ixlalor.community.circle.ui.viewmodel.ArticleCommentViewModel CommentViewModel) {
  this.commentViewModel = CommentViewModel;
  synchronized(this) {
   mDirtyFlags |= 0x2L;
  }
  notifyPropertyChanged(BR.commentViewModel);
  super.requestRebind();
 }
 /**
  * Bit 0x4 affects only the bindImage step.
  */
 public void setArticleInfo(@Nullable app.model.AttachmentListener ArticleInfo) {
  this.articleInfo = ArticleInfo;
  synchronized(this) {
   mDirtyFlags |= 0x4L;
  }
  notifyPropertyChanged(BR.articleInfo);
  super.requestRebind();
 }
 /**
  * Stores the value only: it sets no dirty bit, sends no notification and requests no rebind.
  */
 public void setItemId(long ItemId) {
  this.itemId = ItemId;
 }
}
