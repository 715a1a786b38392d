/*
 * Abstract holder for a layout whose only referenced view is one content view, kept alongside the
 * root passed to ViewDataBinding.
 */
package app.publisher.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseSingleViewBinding extends ViewDataBinding {

    public final View contentView;
    protected BaseSingleViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View contentView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
    }
}
