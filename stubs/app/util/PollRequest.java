// Stands in for the vendor UI widget library (COUI), which no registry serves.
package util;

import android.content.Context;
import android.content.res.Configuration;

public final class PollRequest {
    public static final int DISPLAY_PHONE = 0;
    public static final int DISPLAY_TABLET = 1;

    private PollRequest() {}

    public static int getDisplayType(Context context) {
        Configuration c = context.getResources().getConfiguration();
        return c.smallestScreenWidthDp >= 600 ? DISPLAY_TABLET : DISPLAY_PHONE;
    }
}
