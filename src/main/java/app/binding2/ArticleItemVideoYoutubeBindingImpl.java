/*
 * Binds a layout that holds a ConstraintLayout root and a YouTubePlayerView found by the
 * video_view id. The two setters reached through setVariable only store the listener and item in
 * inherited fields. Neither marks anything dirty nor requests a rebind, and executeBindings just
 * clears the flags, so no view is updated from them. The dirty flag only answers
 * hasPendingBindings between invalidateAll and the next binding pass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.community.circle.BR;
import com.ixlalor.community.circle.R;

import app.model.RichArticleItem;
import app.video2.VideoPlayerCallback;

public class ArticleItemVideoYoutubeBindingImpl extends YouTubePlayerBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Index 1 in the bindings array is the view tagged with video_view and index 0 is the
        // untagged root, so mapBindings is asked for 2 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_view, 1);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout videoContainer;
    /**
     * Starts at -1 (all bits set) so hasPendingBindings is true even before the constructor's
     * invalidateAll replaces it with 0x4.
     */
    private long dirtyFlags = -1;

    public ArticleItemVideoYoutubeBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id is rejected by returning false. A value of the wrong type for a known id
        // fails on the cast.
        if (BR.handler == variableId) {
            setPlayerListener((VideoPlayerCallback) variable);
        }
        else if (BR.bean == variableId) {
            setItemViewModel((RichArticleItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemViewModel(@Nullable RichArticleItem Item) {
        this.videoViewState = Item;
    }
    public void setPlayerListener(@Nullable VideoPlayerCallback Listener) {
        this.playerListener = Listener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    private ArticleItemVideoYoutubeBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0, (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView) bindings[1]);
        this.videoContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.videoContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
