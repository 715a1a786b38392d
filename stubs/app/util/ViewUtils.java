// Stands in for the vendor UI widget library (COUI), which no registry serves.
package util;

import android.os.Build;
import android.view.View;

public final class ViewUtils {
    private ViewUtils() {}

    public static void setForceDarkAllow(View view, boolean allow) {
        if (view != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            view.setForceDarkAllowed(allow);
        }
    }
}
