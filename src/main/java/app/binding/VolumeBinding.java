/*
 * Shows one of two icons based on an integer volume. The left icon is visible only for volume 1
 * and the right icon only for volume 0; any other value hides both. The layout has several root
 * views, so the binding is built from an array of roots. setVolume marks a dirty bit and requests
 * a rebind, while setVolumeView only stores the view and triggers no rebind.
 */
package app.binding;

import android.view.View;

import com.ixlalor.community.common.ui.BR;

public class VolumeBinding extends VolumeViewBaseBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes =
            null;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = null;
    }

    public VolumeBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
        // mapBindings scans all the roots and fills 2 slots, one per icon.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, includes, viewsWithIds));
    }
    private VolumeBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The first root serves as the binding's main root, while setRootTag below tags every root
        // with this binding.
        super(bindingComponent, roots[0], 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[0]
            );
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        setRootTag(roots);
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
        if (BR.volume == variableId) {
            // The Integer is unboxed for setVolume(int), so passing null here throws a
            // NullPointerException.
            setVolume((java.lang.Integer) variable);
        }
        else if (BR.volumeView == variableId) {
            setVolumeView((com.ixlalor.community.common.ui.widget.VolumeView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVolume(int Volume) {
        this.mVolume = Volume;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.volume);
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
        int Volume = mVolume;
        int leftIconVisibility = 0;
        int rightIconVisibility = 0;
        boolean volumeIsOne = false;
        boolean volumeIsZero = false;

        // Mask 0x5 is volume plus full rebind. Example: volume 2 makes both tests false, so both
        // icons get GONE.
        if ((dirtyFlags & 0x5L) != 0) {

                volumeIsOne = Volume == 1;
            volumeIsZero = Volume == 0;
            if((dirtyFlags & 0x5L) != 0) {
                if(volumeIsOne) {
                        // These bits fall outside mask 0x5 and change only the local copy, so they
                        // do not change which views update.
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(volumeIsZero) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            leftIconVisibility = ((volumeIsOne) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            rightIconVisibility = ((volumeIsZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.leftIcon.setVisibility(leftIconVisibility);
            this.rightIcon.setVisibility(rightIconVisibility);
        }
    }
    public  void setVolumeView(com.ixlalor.community.common.ui.widget.VolumeView viewClass) {
        // No dirty bit is set and no rebind is requested; executeBindings does not read this
        // value.
        this.volumeView = viewClass;
    }
    // 0x1: volume, 0x4: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
