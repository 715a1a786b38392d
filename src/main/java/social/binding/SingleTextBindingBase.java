/*
 * Base binding for a layout with one bound TextView, exposed as countView; CountItemBinding
 * extends it and supplies that view from slot 0 of its bindings array.
 */
package social.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class SingleTextBindingBase extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.TextView countView;

    protected SingleTextBindingBase(
            @Nullable Object bindingComponent,
            @NonNull View root, int localFieldCount,
            @NonNull android.widget.TextView countView
    ) {
        super(bindingComponent, root, localFieldCount);

        this.countView = countView;
    }
}
