/*
 * Minimal binding for a layout whose only referenced view is its root FrameLayout. With no
 * includes and no id map, mapBindings returns one slot, which is cast to the base's rootLayout.
 * There are no variables or observed fields, so a bind pass only clears the dirty flags.
 */
package app.publisher.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

public class FrameContainerBinding extends FrameContainerBindingBase
{
    // region includes
    private static final IncludedLayouts includes = null;
    // endregion
    // region views with ids
    private static final SparseIntArray viewsWithIds = null;
    // endregion
    // region dirty flags
    private long dirtyFlags = -1L;
    // endregion
    // region constructor
    public FrameContainerBinding(DataBindingComponent _bindingComponent, View view)
    {
        // A slot count of 1 covers the root alone.
        this(_bindingComponent,view,mapBindings(_bindingComponent,view,1,includes,viewsWithIds));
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
            // 1L is the only flag. hasPendingBindings stays true from construction until the first
            // executeBindings resets it to 0.
            dirtyFlags = 1L;
        }
        requestRebind();
    }
    // endregion
    // region variableSetter
    @Override
    public boolean setVariable(int variableId, Object value)
    {
        // Any id is reported as set, and the value is ignored.
        return true;
    }
    // endregion
    // region private constructor
    private FrameContainerBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings)
    {
        super(_bindingComponent,_root,0,(FrameLayout) bindings[0]);
        // initialize views
        this.rootLayout.setTag(null);
        // The root is tagged with this binding before the first rebind is requested.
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
