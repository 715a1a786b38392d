/*
 * Copies a CircleArticle and its callbacks into the article moment views, recomputing only what
 * the changed inputs affect. Each bind method stores its value, sets one bit in dirtyFlags and
 * requests a rebind. executeBindings later takes and clears the bits under the object lock,
 * derives display values, and writes to the views in three groups keyed by bit masks. Bit 0x1 is
 * the listener, 0x2 the click handler, 0x4 the lifecycle owner, 0x8 the article and 0x20 a full
 * refresh, so a change touches only the views that depend on it.
 */
package com.ixlalor.community.circle;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.circle.adapter.ImageGridBinder;
import app.comment.input.CommentViewBinder;
import app.model.AttachmentInfo;
import app.model.CircleArticle;
import app.model.UserIdCallback;
import app.model.UserInfo;
import app.post.attachment.BindingAdapters;
import app.util.DateFormatter;
import com.ixlalor.community.circle.ui.viewmodel.CircleArticleViewModel;
import com.ixlalor.community.common.ui.view.VideoPlayerView;
import com.ixlalor.community.common.ui.widget.AvatarLayout;
import com.ixlalor.community.common.ui.widget.ClickableSpanTextView;
import com.ixlalor.community.common.ui.widget.SquareNineView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import kotlin.Pair;
import post.PostMediaListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

public class ArticleMomentBindingImpl extends ArticleMomentBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Views without a binding tag are located by id: the pubdate id fills slot 10 and the YouTube
     * player id fills slot 11 of the twelve-slot array.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.pubdate, 10);
        viewIdMap.put(R.id.youtube_player_view, 11);
    }
    // views
    private final ConstraintLayout rootLayout;

    public ArticleMomentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewIdMap));
    }
    /**
     * Slot 0 is the root ConstraintLayout, which the base class does not expose, so it is kept
     * here.
     */
    private ArticleMomentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (ImageView) bindings[4]
            , (ClickableSpanTextView) bindings[7]
            , (LinearLayout) bindings[10]
            , (SquareNineView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (AvatarLayout) bindings[1]
            , (TextView) bindings[2]
            , (VideoPlayerView) bindings[9]
            , (YouTubePlayerView) bindings[11]
            );
        // Clears the layout tags that located these views, so the tags no longer carry binding
        // markers.
        this.pubDate.setTag(null);
        this.image.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.content.setTag(null);
        this.imageGrid.setTag(null);
        this.editText.setTag(null);
        this.statusText.setTag(null);
        this.avatarLayout.setTag(null);
        this.title.setTag(null);
        this.videoPlayer.setTag(null);
        setRootTag(root);
        // Marks a full refresh, so the first pass fills every bound view even if no variable is
        // ever set.
        invalidateAll();
    }

    /**
     * Replaces the flags instead of ORing them, since a full refresh supersedes any finer pending
     * bits; dirtyFlags starts with every bit set, and the constructor's call here narrows it to
     * 0x20.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone passes every mask used in executeBindings (0x2f, 0x2a, 0x28, 0x2d),
                // so all three view groups are rewritten.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True while any bit set by a bind call or by invalidateAll has not yet been consumed by
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a layout variable id to its bind method and returns false for any id this layout
     * does not declare; the cast throws if the value has the wrong type.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.listener == variableId) {
            bindListener((PostMediaListener) variable);
        }
        else if (BR.clickHandler == variableId) {
            bindClickHandler((UserIdCallback) variable);
        }
        else if (BR.lifecycleOwner == variableId) {
            bindLifecycleOwner((LifecycleOwner) variable);
        }
        else if (BR.article == variableId) {
            bindArticle((CircleArticle) variable);
        }
        else if (BR.viewModel == variableId) {
            bindViewModel((CircleArticleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each bind method writes the field before setting its bit inside the lock, so a pass that
     * sees the bit also sees the new value.
     */
    public void bindListener(PostMediaListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    public void bindClickHandler(UserIdCallback ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    public void bindLifecycleOwner(LifecycleOwner LifecycleOwner) {
        this.lifecycleOwner = LifecycleOwner;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.lifecycleOwner);
        super.requestRebind();
    }
    public void bindArticle(CircleArticle Article) {
        this.article = Article;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.article);
        super.requestRebind();
    }
    public void bindViewModel(CircleArticleViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    /**
     * No observable fields are registered (the local field count passed up is 0), so there is
     * never a field change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a bind call that arrives
            // during this pass sets new bits and schedules another pass rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // clickHandler
        UserIdCallback clickHandler = this.clickHandler;
        // listener
        PostMediaListener listener = this.listener;
        // lifecycleOwner
        LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        // article
        CircleArticle article = this.article;

        String articleContentText = null;
        String infoMedalBadgeGetDisplayTitle = null;
        long articleMTimeFormatRelativeShortVie = 0;
        long infoId = 0;
        String infoNicknameOrEmpty = null;
        int infoMedalBadgeHasDisplayTitleVie = 0;
        String infoMedalBadgeGetMedalIcon = null;
        long articleDateline = 0;
        CharSequence articleDatelineFormatRelativeShorVie = null;
        boolean articleIsEdited = false;
        int articleIsEditedVie = 0;
        boolean articleHasCachedAttachments = false;
        int articleHasCachedAttachmentsVie = 0;
        CharSequence articleMTimeFormatRelativeShort = null;
        boolean infoMedalBadgeHasDisplayTitle = false;
        Pair<List<AttachmentInfo>, List<AttachmentInfo>> articleAttachmentGroups = null;
        List<AttachmentInfo> articleAttachmentGroupsGetCache = null;
        String stringsEditText = null;
        UserInfo info = null;
        List<AttachmentInfo> articleAttachments = null;

        // 0x2f covers every variable bit plus the full-refresh bit, so derived values are computed
        // only when at least one input changed.
        if ((dirtyFlags & 0x2fL) != 0) {



            // The content text depends on the article and is rebound together with the click
            // handler, hence mask 0x2a (full refresh, article, click handler).
            if ((dirtyFlags & 0x2aL) != 0) {
                    if(article != null) {
                        // read article.content
                        articleContentText = article.getContent();
                    }
            }
            // Example: after bindListener only bit 0x1 is set, and 0x1 & 0x28 is 0, so none of
            // these article fields are re-read or reformatted.
            if ((dirtyFlags & 0x28L) != 0) {
                    if(article != null) {
                        // read article.mTime
                        articleMTimeFormatRelativeShortVie = article.getMTime();
                        // read article.attachmentGroups
                        articleAttachmentGroups = article.getMediaGroups();
                        // read article.hasCachedAttachments
                        articleHasCachedAttachments = article.getHasCachedImages();
                        // read article.dateline
                        articleDateline = article.getDateline();
                        // read article.isEdited
                        articleIsEdited = article.isEdited();
                        // read article.userInfo
                        info = article.getUserInfo();
                    }


                    if((dirtyFlags & 0x28L) != 0) {
                        if(articleHasCachedAttachments) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }


                    // With a null article, mTime and dateline stay 0 and are still passed to the
                    // formatter, and the edited string is still built from the result.
                    articleHasCachedAttachmentsVie = articleHasCachedAttachments ? View.VISIBLE : View.GONE;
                    // read DateFormatter.INSTANCE.formatRelativeShort(article.mTime)
                    articleMTimeFormatRelativeShort = DateFormatter.INSTANCE.formatRelativeShort(getRoot().getContext(), articleMTimeFormatRelativeShortVie);
                    // read DateFormatter.INSTANCE.formatRelativeShort(article.dateline)
                    articleDatelineFormatRelativeShorVie = DateFormatter.INSTANCE.formatRelativeShort(getRoot().getContext(), articleDateline);

                    if((dirtyFlags & 0x28L) != 0) {
                        if(articleIsEdited) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }



                    // read article.isEdited ? View.VISIBLE : View.GONE
                    articleIsEditedVie = articleIsEdited ? View.VISIBLE : View.GONE;
                    // read article.attachmentGroups.cache
                    articleAttachmentGroupsGetCache = (articleAttachmentGroups == null) ?
                    null : articleAttachmentGroups.getFirst();


                    // Without userInfo the id stays 0, the medal icon, title and nickname stay
                    // null, and hasDisplayTitle stays false, so the status text is hidden.
                    if(info != null) {
                        // read article.userInfo.hasDisplayTitle(false)
                        infoMedalBadgeHasDisplayTitle = info.hasDisplayTitle(false);
                        // read article.userInfo.displayTitle(false)
                        infoMedalBadgeGetDisplayTitle = info.getDisplayTitle(false);
                        // read article.userInfo.medalIcon
                        infoMedalBadgeGetMedalIcon = info.getMedalIcon();
                        // read article.userInfo.nicknameOrEmpty
                        infoNicknameOrEmpty = info.getNicknameOrEmpty();
                        // read article.userInfo.id
                        infoId = info.getId();
                    }


                    if((dirtyFlags & 0x28L) != 0) {
                        if(infoMedalBadgeHasDisplayTitle) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }



                    // read infoMedalBadgeHasDisplayTitle ? View.VISIBLE : View.GONE
                    infoMedalBadgeHasDisplayTitleVie = infoMedalBadgeHasDisplayTitle ? View.VISIBLE : View.GONE;
                    // read editText.getResources().getString(R.string.circle_article_edit_text, formatted mTime)
                    stringsEditText = this.editText.getResources().getString(R.string.circle_article_edit_text, articleMTimeFormatRelativeShort);
            }
            // Attachments feed the video player together with the lifecycle owner and listener, so
            // mask 0x2d includes those bits but not the click handler.
            if ((dirtyFlags & 0x2dL) != 0) {
                    if(article != null) {
                        // read article.attachments
                        articleAttachments = article.getAttachments();
                    }
            }
        }
        // With no article, the image grid, edit text and status text all become GONE, and the
        // avatar is bound with null info.
        if ((dirtyFlags & 0x28L) != 0) {

            BindingAdapters.bindMedal(this.image, infoId, infoMedalBadgeGetMedalIcon);
            this.imageGrid.setVisibility(articleHasCachedAttachmentsVie);
            // The grid receives the first list of the media-group pair, or null when the article
            // has no groups.
            ImageGridBinder.bind(this.imageGrid, articleAttachmentGroupsGetCache, article);
            TextViewBindingAdapter.setText(this.pubDate, articleDatelineFormatRelativeShorVie);
            // editText shows the edited-at string built from the relative mTime, but only when the
            // article is marked edited.
            TextViewBindingAdapter.setText(this.editText, stringsEditText);
            this.editText.setVisibility(articleIsEditedVie);
            TextViewBindingAdapter.setText(this.statusText, infoMedalBadgeGetDisplayTitle);
            this.statusText.setVisibility(infoMedalBadgeHasDisplayTitleVie);
            BindingAdapters.bindAvatarInfo(this.avatarLayout, info, null, null);
            TextViewBindingAdapter.setText(this.title, infoNicknameOrEmpty);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // Runs for article or click-handler changes, so replacing the click handler re-applies
            // the content text with the new callback.
            CommentViewBinder.bindTextWithParent(this.content, articleContentText, clickHandler, null);
        }
        if ((dirtyFlags & 0x2dL) != 0) {

            // Receives null attachments when the article is null, and runs again whenever the
            // listener or the lifecycle owner changes.
            BindingAdapters.bindVideoPlaylist(this.videoPlayer, articleAttachments, lifecycleOwner, listener);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
