// Stands in for androidx.webkit's WebSettingsCompat (androidx.webkit is not served here): force dark
// goes to the platform setting; the strategy has no platform setting and is not kept.
package androidx.webkit;

import android.webkit.WebSettings;

public class WebSettingsCompat {
    @SuppressWarnings("deprecation")
    public static void setForceDark(WebSettings settings, int forceDarkMode) {
        settings.setForceDark(forceDarkMode);
    }

    public static void setForceDarkStrategy(WebSettings settings, int strategy) {
    }
}
