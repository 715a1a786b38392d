/*
 * Binds the category title row by handing its root straight to SimpleTextBinding, adding no state
 * or behavior of its own.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/** circle_display_category_list_item: a category title row, bound like circle_all_list_item. */
public class CircleDisplayCategoryListItemBindingImpl extends SimpleTextBinding {
    public CircleDisplayCategoryListItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
