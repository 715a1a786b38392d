/*
 * Binding whose only referenced view is a root FragmentContainerView. Given no includes and no id
 * map, mapBindings fills a single slot, which the private constructor passes on as
 * fragmentContainer. With no variables or observed fields, each bind pass only resets the dirty
 * flags.
 */
package binding.home;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

public class FragmentContainerBinding extends FragmentContainerBindingBase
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
    public FragmentContainerBinding(DataBindingComponent _bindingComponent, View view)
    {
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
            // This is true from construction until the first pass clears the 1L bit set by
            // invalidateAll.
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
        // There are no variables, so every id is reported as set.
        return true;
    }
    // endregion
    // region private constructor
    private FragmentContainerBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings)
    {
        super(_bindingComponent,_root,0,(FragmentContainerView) bindings[0]);
        // The container's layout tag is cleared and the root is tagged with this binding before
        // the first rebind is requested.
        this.fragmentContainer.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }
    // endregion
    // region isChanged
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // No change is ever reported, because there are no observed fields.
        return false;
    }
    // endregion
}
