// Stands in for androidx.webkit's WebSettingsCompat (androidx.webkit is not served here): force dark
// goes to the platform setting; the strategy has no platform setting and is not kept.
package androidx.webkit;

import android.webkit.WebSettings;

public class WebSettingsCompat {
    public static final int FORCE_DARK_OFF = WebSettings.FORCE_DARK_OFF;
    public static final int FORCE_DARK_AUTO = WebSettings.FORCE_DARK_AUTO;
    public static final int FORCE_DARK_ON = WebSettings.FORCE_DARK_ON;
    public static final int DARK_STRATEGY_USER_AGENT_DARKENING_ONLY = 0;
    public static final int DARK_STRATEGY_WEB_THEME_DARKENING_ONLY = 1;
    public static final int DARK_STRATEGY_PREFER_WEB_THEME_OVER_USER_AGENT_DARKENING = 2;

    @SuppressWarnings("deprecation")
    public static void setForceDark(WebSettings settings, int forceDarkMode) {
        settings.setForceDark(forceDarkMode);
    }

    public static void setForceDarkStrategy(WebSettings settings, int strategy) {
    }
}
