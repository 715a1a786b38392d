/*
 * Binding for the home layout. mapBindings fills four slots: the root ConstraintLayout in slot 0,
 * and the pager, bottom navigation and floating button in slots 1 to 3. The private constructor
 * passes the last three to HomeBindingBase. The binding takes no variables and observes nothing.
 * Its only state is the dirty flags: -1L at creation, 1L after invalidateAll and 0 after a pass.
 */
package binding.home;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.garberex.appcompat.widget.navigation.COUINavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixlalor.bbs.beta.R;

public class HomeBinding extends HomeBindingBase
{
    // region includes
    private static final IncludedLayouts includes = null;
    // endregion
    // region views with ids
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    /**
     * The map is created in its declaration, which runs before this static block in textual order,
     * so the puts below find it.
     */
    static
    {
        viewsWithIds.put(R.id.viewPager,1);
        viewsWithIds.put(R.id.bottom_nav,2);
        viewsWithIds.put(R.id.fab,3);
    }
    // endregion
    // region dirty flags
    private long dirtyFlags = -1L;
    // endregion
    // region constructor
    private final ConstraintLayout rootLayout;

    public HomeBinding(DataBindingComponent _bindingComponent, View view)
    {
        // Four slots: the root plus the three ids above.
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
            dirtyFlags = 1L;
        }
        requestRebind();
    }
    // endregion
    // region variableSetter
    @Override
    public boolean setVariable(int variableId, Object value)
    {
        return true;
    }
    // endregion
    // region private constructor
    private HomeBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings)
    {
        // Slots are cast in base parameter order: navigation (2), button (3), pager (1).
        super(_bindingComponent,_root,0,(COUINavigationView) bindings[2],(FloatingActionButton) bindings[3],(ViewPager2) bindings[1]);
        // initialize views
        this.rootLayout = (ConstraintLayout) bindings[0];
        // rootLayout is kept privately, and its tag is cleared before the root is tagged with this
        // binding.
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
