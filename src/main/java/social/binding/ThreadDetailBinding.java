/*
 * Binds a message-detail row whose texts, colours and visibilities depend on whether the message
 * or its thread was deleted. Setters store the item, reference time or view model, set a dirty bit
 * under synchronized(this) and request a rebind. executeBindings derives values through
 * MessageUtilsKt and pushes them into the views the set bits cover. While deriving, it ORs branch
 * bits into its local flags, and later steps read some of them to skip lookups whose result would
 * be discarded. Clicking content passes the message to setMessageEntry; clicking the avatar
 * container passes its thread info to setThreadEntry.
 */
package social.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.community.messages.BR;
import app.community.messages.MessageUtilsKt;
import app.model.AttachmentInfo;
import app.model.CircleArticle;
import app.model.UserInfo;
import app.post.attachment.BindingAdapters;
import app.util.DateFormatter;
import callback.ClickCallback;
import chat.Message;
import com.ixlalor.community.common.ui.widget.AvatarLayout;
import com.ixlalor.community.common.ui.widget.RoundConstraintLayout;
import com.ixlalor.community.social.R;
import com.ixlalor.community.social.viewmodel.MessageViewModel;

public class ThreadDetailBinding extends MessageBaseBinding implements ClickCallback.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Source id 1, attached to the content view and handled through setMessageEntry.
     */
    private final View.OnClickListener mDeleteClickListener;
    /**
     * Source id 2, attached to avatarContainer and handled through setThreadEntry.
     */
    private final View.OnClickListener mLikeClickListener;
    private long mDirtyFlags = -1L;

    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The barrier is mapped by its id into slot 8, which the constructor casts to Barrier.
        sparseIntArray.put(R.id.barrierHeader, 8);
    }

    public ThreadDetailBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private ThreadDetailBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, 0, (Barrier) bindings[8], (TextView) bindings[4], (ConstraintLayout) bindings[0], (TextView) bindings[2], (RoundConstraintLayout) bindings[5], (TextView) bindings[6], (ImageView) bindings[7], (TextView) bindings[3], (AvatarLayout) bindings[1]);
        this.title.setTag(null);
        this.content.setTag(null);
        this.time.setTag(null);
        this.avatarContainer.setTag(null);
        this.nickname.setTag(null);
        this.avatar.setTag(null);
        this.subtitle.setTag(null);
        this.avatarLayout.setTag(null);
        setRootTag(root);
        this.mLikeClickListener = new ClickCallback(this, 2);
        this.mDeleteClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Source id 1 passes the message, even a null one, whenever a view model is set. Id 2
        // needs both and passes getThreadInfo(), which can be null. Any other id does nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                MessageViewModel viewModel = this.viewModel;
                Message message = this.item;
                if ((viewModel != null) && (message != null)) {
                    viewModel.setThreadEntry(message.getThreadInfo());
                }
            }
        } else {
            MessageViewModel viewModel = this.viewModel;
            Message message = this.item;
            if (viewModel != null) {
                viewModel.setMessageEntry(message);
            }
        }
    }

    public void setItem(Message message) {
        this.item = message;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        super.notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Message message = this.item;
        long timeValue = this.currentTime;
        boolean hideAvatar = true;
        boolean isDeleted;
        boolean isThreadDeleted;
        CharSequence timeText;
        AttachmentInfo attachmentInfo;
        int nicknameColor;
        int titleColor;
        int titleVisibility;
        int containerVisibility;
        String itemTitle;
        UserInfo senderInfo;
        // Flag bits: 1 item, 2 time, 4 view model, 8 full rebind; higher bits select the branches evaluated below.
        if ((dirtyFlags & 11) != 0) {
            // Mask 9 is the item bit plus the full-rebind bit; only these re-read the message.
            long itemFlags = dirtyFlags & 9;
            if (itemFlags != 0) {
                isThreadDeleted = MessageUtilsKt.isThreadDeleted(message);
                isDeleted = MessageUtilsKt.isDeleted(message);
                boolean notLikedOrTagged = MessageUtilsKt.isNotLikedOrTagged(message);
                if (itemFlags != 0) {
                    // Bits 256 and 1024, set when the thread is not deleted, later gate the marked
                    // check and getThreadTitle, so a deleted thread skips both lookups.
                    if (isThreadDeleted) {
                        dirtyFlags = dirtyFlags | 512 | 2048 | 524288;
                    } else {
                        dirtyFlags = dirtyFlags | 256 | 1024 | 262144;
                    }
                }
                if ((dirtyFlags & 9) != 0) {
                    // Bit 4096, set here only for a message that is not deleted, later gates
                    // getMessageTitle, so a deleted comment skips that lookup.
                    if (isDeleted) {
                        dirtyFlags = dirtyFlags | 32 | 8192;
                    } else {
                        dirtyFlags = dirtyFlags | 16 | 4096;
                    }
                }
                if ((dirtyFlags & 9) != 0) {
                    dirtyFlags |= notLikedOrTagged ? 131072 : 65536;
                }
                CircleArticle circleArticle;
                if (message != null) {
                    attachmentInfo = message.getThreadExtra();
                    itemTitle = message.getTitle();
                    circleArticle = message.getThreadInfo();
                    senderInfo = message.getSenderInfo();
                } else {
                    attachmentInfo = null;
                    itemTitle = null;
                    circleArticle = null;
                    senderInfo = null;
                }
                // ViewDataBinding.getColorFromResource resolves the colour through the view. The
                // nickname gets the hint colour for a deleted thread and the title gets it for a
                // deleted comment; otherwise they get the secondary and primary colours.
                nicknameColor = getColorFromResource(this.nickname, isThreadDeleted ? R.color.coui_common_hint_color : R.color.coui_common_secondary_color);
                titleColor = getColorFromResource(this.title, isDeleted ? R.color.coui_common_hint_color : R.color.coui_common_primary_color);
                titleVisibility = notLikedOrTagged ? View.VISIBLE : View.GONE;
                boolean hasThread = circleArticle != null;
                if ((dirtyFlags & 9) != 0) {
                    dirtyFlags |= hasThread ? 32768 : 16384;
                }
                // The avatar container shows only when the message has thread info; for example, a
                // null message gives GONE.
                containerVisibility = hasThread ? View.VISIBLE : View.GONE;
            } else {
                isThreadDeleted = false;
                nicknameColor = 0;
                isDeleted = false;
                titleColor = 0;
                titleVisibility = 0;
                containerVisibility = 0;
                attachmentInfo = null;
                itemTitle = null;
                senderInfo = null;
            }
            // This runs on a time-only change too, so the subtitle date tracks the reference time.
            // A null item gives create time 0.
            long createTime = message != null ? message.getCreateTime() : 0L;
            timeText = DateFormatter.INSTANCE.formatRelativeDate(getRoot().getContext(), createTime, timeValue);
        } else {
            nicknameColor = 0;
            titleColor = 0;
            titleVisibility = 0;
            isThreadDeleted = false;
            isDeleted = false;
            containerVisibility = 0;
            itemTitle = null;
            timeText = null;
            attachmentInfo = null;
            senderInfo = null;
        }
        // This is evaluated only when bit 256 was set above, that is, when the item was re-read
        // and the thread is not deleted. A null message counts as not marked.
        boolean notMarked = (dirtyFlags & 256) != 0 ? !(message != null ? message.isThreadMarked() : false) : false;
        String threadTitle = (dirtyFlags & 1024) != 0 ? MessageUtilsKt.getThreadTitle(message, getRoot().getContext()) : null;
        String messageTitle = (dirtyFlags & 4096) != 0 ? MessageUtilsKt.getMessageTitle(message, getRoot().getContext()) : null;
        long itemFlags = dirtyFlags & 9;
        int avatarVisibility;
        if (itemFlags != 0) {
            // A deleted thread keeps hideAvatar true, giving GONE. A non-deleted thread that is
            // marked gives notMarked false, so the avatar is VISIBLE. A non-deleted thread that is
            // unmarked, or has a null message, gives GONE.
            if (!isThreadDeleted) {
                hideAvatar = notMarked;
            }
            if (isThreadDeleted) {
                // A deleted thread shows this fixed string instead of getThreadTitle's result,
                // which was skipped.
                threadTitle = this.nickname.getResources().getString(R.string.nova_community_message_thread_deleted);
            }
            if (isDeleted) {
                messageTitle = this.title.getResources().getString(R.string.nova_community_message_comment_deleted);
            }
            if (itemFlags != 0) {
                dirtyFlags |= hideAvatar ? 128 : 64;
            }
            avatarVisibility = hideAvatar ? View.GONE : View.VISIBLE;
        } else {
            // On a time-only change these defaults are never shown, since the view block below
            // needs bit 1 or 8.
            avatarVisibility = 0;
            messageTitle = null;
            threadTitle = null;
        }
        if ((dirtyFlags & 9) != 0) {
            // The title view gets messageTitle with its colour and visibility, and the view named
            // time gets message.getTitle(). Nickname gets threadTitle and its colour, avatar gets
            // the thread extra's video cover, and avatarLayout gets the sender info.
            TextViewBindingAdapter.setText(this.title, messageTitle);
            this.title.setTextColor(titleColor);
            this.title.setVisibility(titleVisibility);
            TextViewBindingAdapter.setText(this.time, itemTitle);
            this.avatarContainer.setVisibility(containerVisibility);
            TextViewBindingAdapter.setText(this.nickname, threadTitle);
            this.nickname.setTextColor(nicknameColor);
            this.avatar.setVisibility(avatarVisibility);
            BindingAdapters.loadVideoCover(this.avatar, attachmentInfo);
            BindingAdapters.bindAvatarInfo(this.avatarLayout, senderInfo, null, null);
        }
        if ((dirtyFlags & 8) != 0) {
            // Listeners are attached only on a full rebind. The view model is read at click time,
            // which is why bit 4 drives no view update.
            this.content.setOnClickListener(this.mDeleteClickListener);
            this.avatarContainer.setOnClickListener(this.mLikeClickListener);
        }
        if ((dirtyFlags & 11) != 0) {
            TextViewBindingAdapter.setText(this.subtitle, timeText);
        }
    }

    /**
     * The value goes into currentTime, which is separate from mDirtyFlags.
     */
    public void setTime(long time) {
        this.currentTime = time;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        super.notifyPropertyChanged(BR.time);
        super.requestRebind();
    }

    /**
     * Bit 4 matches none of the masks in executeBindings; it only keeps hasPendingBindings true
     * until the next bind.
     */
    public void setViewModel(MessageViewModel messageViewModel) {
        this.viewModel = messageViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        super.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 passes every mask executeBindings tests (11, 9 and 8), so assigning it rather
            // than ORing loses nothing.
            this.mDirtyFlags = 8;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // BR.data sets the item and BR.now sets the time. A null passed for BR.now fails when
        // unboxed to long.
        if (BR.data == variableId) {
            setItem((Message) variable);
        } else if (BR.now == variableId) {
            setTime((Long) variable);
        } else if (BR.viewModel != variableId) {
            return false;
        } else {
            setViewModel((MessageViewModel) variable);
        }
        return true;
    }
}
