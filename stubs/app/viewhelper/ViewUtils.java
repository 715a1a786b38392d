// Stands in for the list-adapter library's view helper (its ViewUtils), which no registry serves in this version.
package viewhelper;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public final class ViewUtils {
    private ViewUtils() {}

    /** Makes the view span all columns of a staggered grid, or just one. */
    public static void setFullSpan(View view, boolean fullSpan) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(fullSpan);
        }
    }
}
