/*
 * Binds a single ArticleRichEditText, the root view, whose hint comes from the article item.
 * setItem stores the item, sets bit 0x2 and requests a rebind, and invalidateAll sets 0x4. When
 * either bit is pending, executeBindings reads item.getHints() and writes it to the editor. The
 * handler is only stored, so changing it never triggers a rebind.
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

public class RichEditTextBinding extends ArticleEditorBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public RichEditTextBinding(DataBindingComponent bindingComponent, View root) {
        // One slot is enough: the editor is itself the root and is found by its binding tag, since
        // no id map is used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private RichEditTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ArticleRichEditText) bindings[0]
            );
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.callback == variableId) {
            setHandler((ArticleEditListener) variable);
        }
        else if (BindingVariables.bean == variableId) {
            setItem((RichArticleItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No dirty bit or notification follows, since executeBindings reads only the item.
     */
    public void setHandler(ArticleEditListener Handler) {
        this.mHandler = Handler;
    }

    public void setItem(RichArticleItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.item);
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
        java.lang.String itemHints = null;
        RichArticleItem item = mItem;

        // 0x6 covers a new item (0x2) or a full rebind (0x4). For example, setItem(null) sets 0x2,
        // itemHints stays null, and setHint(null) clears any earlier hint.
        if ((dirtyFlags & 0x6L) != 0) {

            if (item != null) {
                // read item.hints
                itemHints = item.getHints();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.text.setHint(itemHints);
        }
    }

    /**
     * Replaced by 0x4 in the constructor through invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
