// Stands in for androidx.webkit's WebViewFeature (androidx.webkit is not served here): only the
// features that the platform WebView itself offers count as supported.
package androidx.webkit;

import android.os.Build;

public class WebViewFeature {
    public static final String FORCE_DARK = "FORCE_DARK";
    public static final String FORCE_DARK_STRATEGY = "FORCE_DARK_STRATEGY";

    public static boolean isFeatureSupported(String feature) {
        return FORCE_DARK.equals(feature) && Build.VERSION.SDK_INT >= 29;
    }
}
