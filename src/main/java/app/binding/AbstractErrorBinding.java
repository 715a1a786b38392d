/*
 * Base binding for an error layout with a linear container, a prompt text and a try-again text
 * view. It holds no variables, only these three final view references, which a subclass
 * constructor sets once.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractErrorBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final android.widget.TextView promptView;
    @NonNull
    public final android.widget.TextView tryAgainButton;

    protected AbstractErrorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout container
        , android.widget.TextView promptView
        , android.widget.TextView tryAgainButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.promptView = promptView;
        this.tryAgainButton = tryAgainButton;
    }
}
