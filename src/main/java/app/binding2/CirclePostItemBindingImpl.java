/*
 * Fills the comment header's name text, time text and the like button's activated state from the
 * handler's current comment, and forwards button taps to the handler. Each setter stores its
 * variable, sets a dirty bit, notifies observers and requests a rebind. executeBindings clears the
 * bits under the lock. When the handler bit or the full bit is set, it rereads the comment and
 * writes every view.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model.CommentDto;
import app.model.RichArticleItem;
import app.util.DateFormatter;
import app.video2.VideoPlayerCallback;
import com.ixlalor.community.circle.BR;

/** Binds layout_comment_detail_header: slots 0 root, 1 name, 2 time, 3 like button. */
public class CirclePostItemBindingImpl extends CirclePostItemBinding {

    /**
     * Starts with every bit set, so the binding counts as pending before the first pass. The bits
     * are 0x1 for the bean, 0x2 for the handler and 0x4 for a full invalidate.
     */
    private long mDirtyFlags = -1L;

    public CirclePostItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private CirclePostItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1],
                (android.widget.TextView) bindings[2], (android.widget.ImageButton) bindings[3]);
        ((View) bindings[0]).setTag(null);
        this.nameText.setTag(null);
        this.timeText.setTag(null);
        this.moreButton.setTag(null);
        // A tap likes or unlikes the handler's comment; the button follows through the "like" payload.
        this.moreButton.setOnClickListener(v -> {
            // The handler field is read at tap time, so a handler set after construction is used.
            // With a null handler the tap does nothing.
            if (handler != null) handler.onCommentLikeClick();
        });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 overwrites any earlier bits and lies inside the 0x6 mask checked in
            // executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.bean == variableId) {
            setBean((RichArticleItem) variable);
        } else if (BR.handler == variableId) {
            setHandler((VideoPlayerCallback) variable);
        } else {
            // Unknown ids return false and leave the dirty bits untouched.
            return false;
        }
        return true;
    }

    @Override
    public void setBean(@Nullable RichArticleItem bean) {
        this.bean = bean;
        synchronized (this) {
            // Bit 0x1 alone fails the 0x6 check, so a new bean by itself leaves the views as they
            // are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable VideoPlayerCallback handler) {
        this.handler = handler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after setHandler the bits are 0x2, and 0x2 & 0x6 is nonzero, so the views are
        // rewritten.
        if ((dirtyFlags & 0x6L) == 0) {
            return;
        }
        CommentDto comment = handler != null ? handler.getCurrentComment() : null;
        String name = null;
        CharSequence time = null;
        boolean praised = false;
        if (comment != null) {
            // A comment without user info leaves the name null, so the name view gets null text.
            name = comment.getFromUserInfo() != null ? comment.getFromUserInfo().getNicknameOrEmpty() : null;
            time = DateFormatter.INSTANCE.formatRelativeShort(getRoot().getContext(), comment.getCreateTime());
            praised = comment.isPraised();
        }
        TextViewBindingAdapter.setText(this.nameText, name);
        TextViewBindingAdapter.setText(this.timeText, time);
        // The button is activated when the comment is praised. It is deactivated when there is no
        // handler or no comment.
        this.moreButton.setActivated(praised);
    }
}
