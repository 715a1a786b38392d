/*
 * Abstract binding exposing the toolbar views: the toolbar, its title, an actions layout, and
 * start and end frame containers.
 */
package app.publisher.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.garberex.appcompat.widget.toolbar.COUIToolbar;

public abstract class ToolbarLayoutBinding extends ViewDataBinding
{
    public final FrameLayout startContainer;
    public final FrameLayout endContainer;
    public final TextView titleView;
    public final LinearLayout actionsLayout;
    public final COUIToolbar toolbar;

    /**
     * Each view is stored once in its final field. The two FrameLayout parameters share a type, so
     * passing them in the wrong order would still compile.
     */
    protected ToolbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout startContainer, FrameLayout endContainer,
                                   TextView titleView, LinearLayout actionsLayout, COUIToolbar toolbar)
    {
        super(_bindingComponent,_root,_localFieldCount);
        this.startContainer = startContainer;
        this.endContainer = endContainer;
        this.titleView = titleView;
        this.actionsLayout = actionsLayout;
        this.toolbar = toolbar;
    }
}
