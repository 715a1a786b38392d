/*
 * Abstract base for a publisher selection item with a root constraint layout, an icon and a label.
 * Its static inflate helpers create it from the publisher item select layout, and the
 * three-argument helper supplies the default binding component.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PublisherItemSelectBinding extends ViewDataBinding {
    /**
     * This field is the layout's own top view; the root parameter of the inflate methods is the
     * parent ViewGroup instead.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public final android.widget.ImageView icon;

    public final android.widget.TextView label;

    protected PublisherItemSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout root
        , android.widget.ImageView icon
        , android.widget.TextView label
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.icon = icon;
        this.label = label;
    }
    public static app.binding.PublisherItemSelectBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static app.binding.PublisherItemSelectBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Whether the inflated view joins the parent depends on attachToRoot; the resulting
        // binding is returned typed as this class.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.ixlalor.community.common.ui.R.layout.publisher_item_select, root, attachToRoot, bindingComponent);
    }
}
