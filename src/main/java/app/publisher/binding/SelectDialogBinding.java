/*
 * Abstract holder for a dialog layout with a toolbar and a COUIRecyclerView. Subclasses look the
 * views up and hand them to the constructor, which keeps them in final public fields for callers.
 */
package app.publisher.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.COUIRecyclerView;

import com.garberex.appcompat.widget.toolbar.COUIToolbar;

public abstract class SelectDialogBinding extends ViewDataBinding {
    @NonNull
    public final COUIRecyclerView recyclerView;
    @NonNull
    public final COUIToolbar toolbar;

    protected SelectDialogBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount, COUIRecyclerView recyclerView, COUIToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
