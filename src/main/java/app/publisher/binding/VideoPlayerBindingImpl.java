/*
 * Concrete binding for the player layout. The constructor maps two views (the root and
 * R.id.video_view), clears the root's tag and requests a rebind. setVariable stores the item or
 * listener in the inherited fields, but this class never reads them. executeBindings applies
 * nothing and only clears the dirty flags.
 */
package app.publisher.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.article.ArticleEditListener;
import app.model.RichArticleItem;

import com.ixlalor.community.publisher.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import variables.BindingVariables;

public class VideoPlayerBindingImpl extends VideoPlayerBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * -1 marks everything dirty until invalidateAll replaces it with 4; no other bit is set
     * anywhere in this class.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // R.id.video_view fills slot 1; slot 0 is the root ConstraintLayout.
        sparseIntArray.put(R.id.video_view, 1);
    }

    public VideoPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private VideoPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0, (YouTubePlayerView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // callback goes to setPresenter and bean to setViewModel; any other id returns false.
        if (BindingVariables.callback == variableId) {
            setPresenter((ArticleEditListener) variable);
        } else if (BindingVariables.bean != variableId) {
            return false;
        } else {
            setViewModel((RichArticleItem) variable);
        }
        return true;
    }

    /**
     * Only stores the value: no dirty bit is set and no rebind is requested, so hasPendingBindings
     * is unaffected.
     */
    public void setPresenter(@Nullable ArticleEditListener presenter) {
        this.presenter = presenter;
    }

    /**
     * Like setPresenter, this is a plain assignment that triggers no binding pass.
     */
    public void setViewModel(@Nullable RichArticleItem viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * The local field count is 0, so no observable is ever registered and there is no change to
     * report.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing is bound here; a pass just marks the binding clean.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
