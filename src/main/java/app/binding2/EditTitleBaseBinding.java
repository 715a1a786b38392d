/*
 * Base binding for a title-and-URL edit screen. It holds a toolbar and two edit fields, each with
 * its TextInputLayout wrapper, as final view references set once by a subclass constructor, and it
 * declares no variables.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.garberex.appcompat.widget.COUIEditText;
import com.garberex.appcompat.widget.toolbar.COUIToolbar;
import com.google.android.material.textfield.TextInputLayout;

public abstract class EditTitleBaseBinding extends ViewDataBinding {


    public final COUIEditText titleEdit;

    public final TextInputLayout titleLayout;

    public final COUIToolbar toolbar;

    /**
     * Parameter order is title edit, title layout, toolbar, then URL edit and URL layout;
     * subclasses must pass their slots in this order.
     */
    protected EditTitleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , COUIEditText titleEdit, TextInputLayout titleLayout, COUIToolbar toolbar,
        COUIEditText urlEdit, TextInputLayout urlLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleEdit = titleEdit;
        this.titleLayout = titleLayout;
        this.toolbar = toolbar;
        this.urlEdit = urlEdit;
        this.urlLayout = urlLayout;
    }

    public final COUIEditText urlEdit;

    public final TextInputLayout urlLayout;
}
