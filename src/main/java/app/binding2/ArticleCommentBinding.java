/*
 * Abstract base binding for an article comment row. It exposes the row's eight views as final
 * public fields and keeps four model variables plus a dirty-flag word for subclasses to fill and
 * read, since nothing here binds data. The constructor only forwards the component, root and
 * observed-field count to ViewDataBinding and stores the views.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.circle.adapter.CommentItem;
import app.comment.CommentSet;

import com.ixlalor.community.circle.ui.viewmodel.ArticleCommentViewModel;
import com.ixlalor.community.circle.ui.viewmodel.CircleArticleViewModel;
import com.ixlalor.community.common.ui.widget.AvatarLayout;
import com.ixlalor.community.common.ui.widget.ClickableSpanTextView;

public abstract class ArticleCommentBinding extends ViewDataBinding {

    /**
     * Subclass code sets the four model variables. This class never reads them, so they stay null
     * until something assigns them.
     */
    protected CommentItem.ReplyItem boundItem;
    protected CommentSet commentModel;
    protected CircleArticleViewModel articleViewModel;
    protected ArticleCommentViewModel commentViewModel;
    @NonNull
    public final ImageButton moreButton;
    @NonNull
    public final ClickableSpanTextView contentView;
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView timeView;
    @NonNull
    public final TextView replyView;
    @NonNull
    public final AvatarLayout avatarLayout;
    @NonNull
    public final TextView likeView;
    /**
     * Bit mask of pending changes for subclass use. As a long field it starts at 0, meaning
     * nothing is pending.
     */
    protected long dirtyFlags;

    protected ArticleCommentBinding(Object _bindingComponent,
                                    View _root, int _localFieldCount, ImageButton moreButton, ClickableSpanTextView contentView, ImageView avatarView, TextView nameView,
                                    TextView timeView, TextView replyView, AvatarLayout avatarLayout, TextView likeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.moreButton = moreButton;
        this.contentView = contentView;
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.timeView = timeView;
        this.replyView = replyView;
        this.avatarLayout = avatarLayout;
        this.likeView = likeView;
    }

}
