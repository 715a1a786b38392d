/*
 * Fills three TextViews of a comment footer from the comment that the handler variable returns: a
 * like count text, a short relative date and the reply count. setVariable stores the bean or
 * handler, sets that variable's dirty bit and asks for a rebind. executeBindings then reads the
 * handler's current comment and writes all three texts in one pass. When there is no handler or no
 * comment, each text is set to null.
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
import app.util.ExtensionsKt;
import app.video2.VideoPlayerCallback;
import com.ixlalor.community.circle.BR;

/** Binds layout_comment_detail_footer: slots 0 root, 1 like count, 2 date, 3 reply count of the handler's comment. */
public class CirclePostDetailBindingImpl extends TextTripleBindingBase {

    /**
     * Starts with every bit set, so the binding counts as pending before its first pass. The bits
     * are 0x1 for the bean, 0x2 for the handler and 0x4 for a full invalidate.
     */
    private long mDirtyFlags = -1L;

    public CirclePostDetailBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private CirclePostDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1],
                (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        this.dateView.setTag(null);
        this.countView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 replaces any earlier bits instead of adding to them, and it passes the 0x6 check
            // in executeBindings.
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
            this.contentItem = (RichArticleItem) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
        } else if (BR.handler == variableId) {
            this.presenter = (VideoPlayerCallback) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
        } else {
            return false;
        }
        // Only the two recognized ids reach this line. An unknown id returns false above, with no
        // dirty bit set and no rebind.
        super.requestRebind();
        return true;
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
        // Only a handler change (0x2) or a full invalidate (0x4) rewrites the views. With only the
        // bean bit set, 0x1 & 0x6 is 0, so the views keep their current text.
        if ((dirtyFlags & 0x6L) == 0) {
            return;
        }
        // Without a handler the comment stays null, and all three views below get null text.
        CommentDto comment = presenter != null ? presenter.getCurrentComment() : null;
        String likes = null;
        CharSequence date = null;
        String replies = null;
        if (comment != null) {
            likes = ExtensionsKt.likeCountText(comment);
            date = DateFormatter.INSTANCE.formatRelativeShort(getRoot().getContext(), comment.getCreateTime());
            // A reply count of 0 or less yields null, so the view gets null text instead of "0". A
            // count of 3 shows "3".
            replies = comment.getReplyCount() > 0 ? String.valueOf(comment.getReplyCount()) : null;
        }
        TextViewBindingAdapter.setText(this.titleView, likes);
        TextViewBindingAdapter.setText(this.dateView, date);
        TextViewBindingAdapter.setText(this.countView, replies);
    }
}
