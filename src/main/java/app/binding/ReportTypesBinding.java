/*
 * Abstract binding exposing the layout's RecyclerView. It declares no variables, so a subclass
 * only supplies the view and does no binding of its own.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding for fragment_common_report_types: the list of report reasons. */
public abstract class ReportTypesBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    protected ReportTypesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
