/*
 * Fills the greeting screen's title and greeting text from a JoinCharts state. setGreetingState
 * stores the state, sets dirty bit 0x1 and requests a rebind. The rebind pass then calls two
 * GreetingTextBinder methods that write the texts. The constructor forces one full pass with bit
 * 0x2, so both texts are set even before any state is given.
 */
package app.invitation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garberex.appcompat.widget.COUIButton;
import com.ixlalor.community.invitation.BR;
import com.ixlalor.community.invitation.R;

import app.invitation.GreetingTextBinder;
import app.model.JoinCharts;

public class GreetingFragmentBindingImpl extends GreetingFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the illustration and enter button are found by id; slots 1 and 2, the title and
        // greeting text, come from binding tags because they are written during binding.
        sViewsWithIds.put(R.id.illustration, 3);
        sViewsWithIds.put(R.id.button_enter, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public GreetingFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root, title, greeting text, illustration and enter button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private GreetingFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (COUIButton) bindings[4]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewGreetingText.setTag(null);
        this.textViewTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for no variable, only a full pass; it still falls inside the 0x3
                // mask that executeBindings tests.
                mDirtyFlags = 0x2L;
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
        // Returns false for any other id, so the caller knows the variable does not belong to this
        // layout.
        if (BR.greetingState == variableId) {
            setGreetingState((JoinCharts) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGreetingState(@Nullable JoinCharts GreetingState) {
        this.mGreetingState = GreetingState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers before the rebind is requested; the texts themselves are
        // written later, in executeBindings.
        notifyPropertyChanged(BR.greetingState);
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
        // Read after the lock is released; a state set meanwhile is already in the field, and its
        // bit causes another pass.
        JoinCharts greetingState = mGreetingState;

        if ((dirtyFlags & 0x3L) != 0) {
            // Runs on either bit; a null state goes straight to the binder methods, which decide
            // what to show for it.
            GreetingTextBinder.setGreetingText(this.textViewGreetingText, greetingState);
            GreetingTextBinder.setJoinRankingText(this.textViewTitle, greetingState);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): greetingState
        flag 1 (0x2L): null
    flag mapping end*/
}
