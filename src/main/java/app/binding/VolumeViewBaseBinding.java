/*
 * Base binding for layout_volume_view: exposes left and right icon views, keeps an integer volume
 * that getVolume reads back, and provides static inflate helpers. setVolume is abstract, so
 * storing the value and updating views are up to the concrete binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.community.common.ui.R;
import com.ixlalor.community.common.ui.widget.VolumeView;

public abstract class VolumeViewBaseBinding extends ViewDataBinding {
    public final ImageView leftIcon;
    protected int mVolume;
    public final ImageView rightIcon;
    protected VolumeView volumeView;

    protected VolumeViewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView leftIcon
            , ImageView rightIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }

    public static VolumeViewBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VolumeViewBaseBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Returns the binding inflateInternal creates for the layout, attached to root only if
        // attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_volume_view, root, attachToRoot, component);
    }

    public abstract void setVolume(int volume);

    /**
     * Returns mVolume as stored, which is 0 until something assigns it; it does not read the
     * volume view.
     */
    public int getVolume() { return mVolume; }
}
