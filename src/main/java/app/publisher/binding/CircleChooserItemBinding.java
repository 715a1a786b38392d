/*
 * Binding for the circle chooser row. mapBindings fills four slots: the root ConstraintLayout in
 * slot 0, and the name text, arrow and divider in slots 1 to 3. The private constructor hands
 * these to CircleChooserItemBindingBase. Two variables are accepted and stored in the base's item
 * and viewModel fields; a bind pass only resets the dirty flags.
 */
package app.publisher.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.article.ArticleEditListener;
import app.model.RichArticleItem;

import com.ixlalor.community.publisher.R;

import variables.BindingVariables;

public class CircleChooserItemBinding extends CircleChooserItemBindingBase
{
    // region includes
    private static final IncludedLayouts includes = null;
    // endregion
    // region views with ids
    private static final SparseIntArray viewsWithIds;

    static
    {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_circle_name,1);
        viewsWithIds.put(R.id.iv_circle_arrow,2);
        viewsWithIds.put(R.id.view_divider,3);
    }
    // endregion
    // region dirty flags
    private long dirtyFlags = -1L;
    // endregion
    // region constructor
    public CircleChooserItemBinding(DataBindingComponent _bindingComponent, View view)
    {
        this(_bindingComponent,view,mapBindings(_bindingComponent,view,4,includes,viewsWithIds));
    }
    // endregion
    // region execute bindings
    @Override
    protected void executeBindings()
    {
        synchronized (this)
        {
            dirtyFlags = 0L;
        }
    }
    // endregion
    // region hasPending
    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if(dirtyFlags != 0L)
            {
                return true;
            }
        }
        return false;
    }
    // endregion
    // region invalidateAll
    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // 4L marks a full rebind; before the constructor calls this method, the field holds
            // -1L.
            dirtyFlags = 4L;
        }
        requestRebind();
    }
    // endregion
    // region variableSetter
    @Override
    public boolean setVariable(int variableId, Object value)
    {
        boolean variableSet = true;
        // callback goes to setItem and bean goes to setViewModel. A value of the wrong type throws
        // ClassCastException, and an unknown id returns false.
        if(BindingVariables.callback == variableId)
        {
            setItem((ArticleEditListener) value);
        }
        else if(BindingVariables.bean == variableId)
        {
            setViewModel((RichArticleItem) value);
        }
        else
        {
            variableSet = false;
        }
        return variableSet;
    }
    // endregion
    // region private constructor
    private CircleChooserItemBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings)
    {
        // The arrow in slot 2 is passed before the name in slot 1. A local field count of 0 means
        // nothing is observed.
        super(_bindingComponent,_root,0,(ConstraintLayout) bindings[0],(ImageView) bindings[2],(TextView) bindings[1],(View) bindings[3]);
        // initialize views
        this.clCircle.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }
    // endregion
    // region setters
    public void setItem(ArticleEditListener item)
    {
        // Both setters only store the reference; they raise no dirty bit and request no rebind.
        this.item = item;
    }

    public void setViewModel(RichArticleItem viewModel)
    {
        this.viewModel = viewModel;
    }
    // endregion
    // region isChanged
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // There are no observed fields, so every change is ignored.
        return false;
    }
    // endregion
}
