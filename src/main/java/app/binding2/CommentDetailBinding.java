/*
 * Abstract base holding the nine views of a comment row and the five variables that its concrete
 * binding reads. The constructor forwards the component, root and observable-field count to
 * ViewDataBinding and stores each view in a public final field, so callers can reach the views
 * directly. The protected variables start empty (commentId at 0) until a subclass setter fills
 * them.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class CommentDetailBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageButton moreButton;
    @NonNull
    public final com.ixlalor.community.common.ui.widget.ClickableSpanTextView contentText;
    @NonNull
    public final android.widget.ImageView avatarImage;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.ImageView likeIcon;
    @NonNull
    public final android.widget.TextView likeCount;
    @NonNull
    public final android.widget.TextView timeText;
    @NonNull
    public final com.ixlalor.community.common.ui.widget.AvatarLayout avatar;
    @NonNull
    public final android.widget.TextView replyCount;
    // variables
    @Nullable
    protected app.model.AttachmentListener commentAction;
    @Nullable
    protected app.model.CommentDto commentItem;
    @Nullable
    protected app.comment.CommentSet commentState;
    /**
     * A primitive, so it holds 0 rather than null until it is set.
     */
    protected long commentId;
    @Nullable
    protected com.ixlalor.community.circle.ui.viewmodel.CommentDetailViewModel viewModel;

    /**
     * The subclass passes views already cast from its bindings array; parameter order alone
     * decides which field receives which view.
     */
    protected CommentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton moreButton
        , com.ixlalor.community.common.ui.widget.ClickableSpanTextView contentText
        , android.widget.ImageView avatarImage
        , android.widget.TextView nameText
        , android.widget.ImageView likeIcon
        , android.widget.TextView likeCount
        , android.widget.TextView timeText
        , com.ixlalor.community.common.ui.widget.AvatarLayout avatar
        , android.widget.TextView replyCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.moreButton = moreButton;
        this.contentText = contentText;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.likeIcon = likeIcon;
        this.likeCount = likeCount;
        this.timeText = timeText;
        this.avatar = avatar;
        this.replyCount = replyCount;
    }

}
