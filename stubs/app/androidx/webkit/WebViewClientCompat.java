// Stands in for androidx.webkit's WebViewClientCompat (androidx.webkit is not served here).
package androidx.webkit;

import android.webkit.WebViewClient;

public class WebViewClientCompat extends WebViewClient {
}
