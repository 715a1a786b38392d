/*
 * Renders a post's content into one label as HTML and passes the selected flag along to the HTML
 * helper. Each setter records its value, sets its own dirty bit and requests a rebind.
 * executeBindings then reads the post content and calls setHtmlText once, whichever dirty bit was
 * set.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlalor.community.common.ui.BR;

public class SelectableBinding extends AbstractSelectableBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public SelectableBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The single mapped slot is the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SelectableBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 stays set after construction, and it lies in the 0x7 mask, so the first
                // pass renders the label.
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
        // The value is unboxed from Boolean into the primitive parameter of setSelected.
        if (BR.selected == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (BR.post == variableId) {
            setPost((app.model.CircleArticle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelected(@Nullable boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }
    @Override
    public void setPost(@Nullable app.model.CircleArticle Post) {
        this.post = Post;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.post);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean selected = this.selected;
        app.model.CircleArticle post = this.post;
        java.lang.String postContent = null;

        // Mask 0x7 covers selected, post and the invalidate bit, so a change to either value
        // rebinds the label with both current values.
        if ((dirtyFlags & 0x7L) != 0) {



                // With no post, postContent stays null and is still handed to setHtmlText.
                if (post != null) {
                    // read post.content
                    postContent = post.getContent();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // The third argument is fixed at false. selected comes from the stored flag, which
            // stays false until setSelected runs.
            app.post.attachment.HtmlTextViewKt.setHtmlText(this.label, postContent, false, selected);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selected
        flag 1 (0x2L): post
        flag 2 (0x4L): null
    flag mapping end*/
}
