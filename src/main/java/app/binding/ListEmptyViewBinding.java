/*
 * Abstract base for an empty-list view with a title, a message, a container, a circular progress
 * indicator and an action text. An integer mode and a click listener drive it, and concrete
 * subclasses apply them. The two static inflate methods create it from the list empty view layout;
 * the three-argument form supplies the default binding component and delegates to the
 * four-argument form.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ListEmptyViewBinding extends ViewDataBinding {
    public final android.widget.TextView emptyTitle;

    public final android.widget.TextView emptyMessage;

    public final android.widget.FrameLayout container;

    public final com.google.android.material.progressindicator.CircularProgressIndicator progress;

    public final android.widget.TextView action;

    protected int mode;

    protected android.view.View.OnClickListener clickListener;

    protected ListEmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView emptyTitle
        , android.widget.TextView emptyMessage
        , android.widget.FrameLayout container
        , com.google.android.material.progressindicator.CircularProgressIndicator progress
        , android.widget.TextView action
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyTitle = emptyTitle;
        this.emptyMessage = emptyMessage;
        this.container = container;
        this.progress = progress;
        this.action = action;
    }
    public abstract void setMode(int Mode);

    public static app.binding.ListEmptyViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Passes whatever component DataBindingUtil holds as the default, which is null when none
        // has been set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static app.binding.ListEmptyViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates the layout against root and returns its binding; attachToRoot
        // decides whether the new view is added to root.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.ixlalor.community.common.ui.R.layout.layout_list_empty_view, root, attachToRoot, bindingComponent);
    }
}
