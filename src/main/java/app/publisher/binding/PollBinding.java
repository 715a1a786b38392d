/*
 * Binding for the poll layout. mapBindings fills two slots: the root FrameLayout in slot 0, kept
 * privately as rootLayout, and the rv_poll list in slot 1, passed to PollBindingBase as pollList.
 * There are no variables or observed fields. The dirty flags, set to 1L by invalidateAll and
 * cleared by executeBindings, are the only state a pass touches.
 */
package app.publisher.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.ixlalor.community.publisher.R;
import com.ixlalor.richtext.editor.view.ArticleRichRecyclerView;

public class PollBinding extends PollBindingBase
{
    // region includes
    private static final IncludedLayouts includes = null;
    // endregion
    // region views with ids
    private static final SparseIntArray viewsWithIds;

    static
    {
        viewsWithIds = new SparseIntArray();
        // Slot 1 must match the index cast in the private constructor.
        viewsWithIds.put(R.id.rv_poll,1);
    }
    // endregion
    // region dirty flags
    private long dirtyFlags = -1L;
    // endregion
    // region constructor
    private final FrameLayout rootLayout;

    public PollBinding(DataBindingComponent _bindingComponent, View view)
    {
        this(_bindingComponent,view,mapBindings(_bindingComponent,view,2,includes,viewsWithIds));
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
            dirtyFlags = 1L;
        }
        requestRebind();
    }
    // endregion
    // region variableSetter
    @Override
    public boolean setVariable(int variableId, Object value)
    {
        // Every id is accepted, and its value is dropped.
        return true;
    }
    // endregion
    // region private constructor
    private PollBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings)
    {
        super(_bindingComponent,_root,0,(ArticleRichRecyclerView) bindings[1]);
        // initialize views
        this.rootLayout = (FrameLayout) bindings[0];
        // rootLayout is taken from slot 0 before its tag is cleared; the root tag and the first
        // rebind follow.
        this.rootLayout.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }
    // endregion
    // region isChanged
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }
    // endregion
}
