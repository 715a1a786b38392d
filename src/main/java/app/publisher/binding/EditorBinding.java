/*
 * Wraps a layout whose root is the article rich editor view and holds an item and a listener
 * without binding either to the view. The setters only store values: they mark no dirty bits and
 * request no rebind. executeBindings only clears the flags, so item changes never reach the editor
 * through this class.
 */
package app.publisher.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.richtext.editor.view.ArticleRichEditText;

import app.article.ArticleEditListener;
import app.model.RichArticleItem;
import variables.BindingVariables;

public class EditorBinding extends EditorBindingBase {
    public EditorBinding(DataBindingComponent bindingComponent, View root) {
        // Maps one tagged view, the root, which becomes title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private EditorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ArticleRichEditText) bindings[0]);

        title.setTag(null);

        setRootTag(root);

        // Sets bit 4 and schedules a pass. hasPendingBindings stays true until that pass clears
        // the flags.
        invalidateAll();
    }

    public void setListener(ArticleEditListener listener) {
        this.mListener = listener;
    }

    public void setItem(RichArticleItem item) {
        this.mItem = item;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is applied to views here; clearing the flags is what ends the pending state.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object data) {
        boolean variableSet = true;

        // The callback and bean ids reach the plain setters. Other ids return false.
        if (BindingVariables.callback == variableId) {
            setListener((ArticleEditListener) data);
        } else if (BindingVariables.bean == variableId) {
            setItem((RichArticleItem) data);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    // Fields --------------------------------------------------------------------------------------

    private long mDirtyFlags = 0xffffffffffffffffL;

    // Fields --------------------------------------------------------------------------------------

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
}
