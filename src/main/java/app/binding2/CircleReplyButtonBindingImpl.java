/*
 * Sets up the button so a tap routes to the circle/comment screen. The route carries the tapped
 * comment's id and article id, the comment itself and, once it has loaded, the article info.
 * setVariable stores either the handler item or the article view model and then invalidates.
 * executeBindings binds nothing and only clears the pending flag, so both variables are read only
 * inside the click listener.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garberex.appcompat.widget.COUIButton;
import com.ixlalor.community.circle.BR;
import com.xiaojinzi.component.impl.Router;

import app.circle.adapter.CommentItem;
import app.model.CommentDto;
import app.result.Result;

/**
 * The "all replies" button under a hot comment: binding_1 is the button; a tap opens the comment
 * detail screen of the comment.
 */
public class CircleReplyButtonBindingImpl extends ActionButtonBindingBase {

    private long mDirtyFlags = -1;

    public CircleReplyButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private CircleReplyButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (COUIButton) bindings[1]);
        ((View) bindings[0]).setTag(null);
        this.actionButton.setTag(null);
        this.actionButton.setOnClickListener(v -> {
            // Both fields are read at tap time, so the latest values set through setVariable are
            // used. With no handler item the tap does nothing.
            CommentItem.ShowAllButtonItem item = actionHandler;
            if (item == null) return;
            CommentDto comment = item.getData();
            // Without an article view model the article is null. The article info is put only when
            // the current value is a Result.Success; any other value puts null.
            Object article = articleViewModel == null ? null : articleViewModel.getArticleInfo().getValue();
            Router.with(v.getContext())
                .hostAndPath("circle/comment")
                .putLong("key_comment_id", comment.getId())
                .putLong("key_article_id", comment.getArticleId())
                .putParcelable("key_comment", comment)
                .putBoolean("key_can_comment", true)
                .putParcelable("event_circle_article_info_key", article instanceof Result.Success ? (android.os.Parcelable) ((Result.Success<?>) article).getData() : null)
                .forward();
        });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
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
        if (BR.handler == variableId) {
            // The field is stored directly, with no property-change notification. The
            // invalidateAll below then marks the binding pending and requests a rebind.
            this.actionHandler = (CommentItem.ShowAllButtonItem) variable;
        } else if (BR.articleViewModel == variableId) {
            this.articleViewModel = (com.ixlalor.community.circle.ui.viewmodel.CircleArticleViewModel) variable;
        } else {
            // Unknown ids return false without invalidating.
            return false;
        }
        invalidateAll();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view reads the variables, so a pass only clears the flag checked by
            // hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
}
