/*
 * Base for a circle card binding that holds a title, avatar and count view, with expanded and
 * thread state whose storage and rebinding are left to subclasses through the two abstract
 * setters.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.ViewDataBinding;

import app.model.CircleArticle;

public abstract class CircleCardBindingBase
    extends ViewDataBinding {

    public final TextView titleView;
    public final ImageFilterView avatarView;
    public final TextView countView;
    /**
     * These are held here for subclasses, whose setExpanded and setThread implementations decide
     * how they are stored and when a rebind happens.
     */
    protected boolean expanded;
    protected CircleArticle thread;

    protected CircleCardBindingBase(Object bindingComponent,
                                    View root,
                                    int localFieldCount,
                                    TextView titleView,
                                    ImageFilterView avatarView,
                                    TextView countView) {
        super(bindingComponent,
            root,
            localFieldCount);
        this.titleView = titleView;
        this.avatarView = avatarView;
        this.countView = countView;
    }

    /**
     * expanded
     */
    public abstract void setExpanded(boolean expanded);

    /**
     * thread
     */
    public abstract void setThread(CircleArticle thread);
}
