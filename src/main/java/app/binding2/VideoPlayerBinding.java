/*
 * Concrete binding for a layout holding one player view, located by its id, under a
 * ConstraintLayout root. It accepts a player callback and an article item through setVariable and
 * stores them in inherited fields, but neither setter marks a dirty bit or requests a rebind.
 * executeBindings only clears the flags and writes to no view.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.community.circle.BR;
import com.ixlalor.community.circle.R;

public class VideoPlayerBinding extends YouTubeBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // video_view maps to slot 1; slot 0 is the root.
        sViewsWithIds.put(R.id.video_view, 1);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public VideoPlayerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the player view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private VideoPlayerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit here; no view write depends on it, and it only
                // keeps hasPendingBindings true until the next bind clears it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // handler and bean are the only accepted ids; any other id returns false.
        if (BR.handler == variableId) {
            setVideoController((app.video2.VideoPlayerCallback) variable);
        }
        else if (BR.bean == variableId) {
            setViewState((app.model.RichArticleItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVideoController(@Nullable app.video2.VideoPlayerCallback VideoController) {
        // Stores into the inherited mActions field only; no rebind follows.
        this.mActions = VideoController;
    }
    public void setViewState(@Nullable app.model.RichArticleItem ViewState) {
        // Stored into the inherited mViewData without marking a dirty bit, so no view changes.
        this.mViewData = ViewState;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x4L: invalidate all
    flag mapping end*/
}
