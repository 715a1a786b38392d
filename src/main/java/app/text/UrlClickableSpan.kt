/*
 * On tap, opens the web browser route with the span's URL, hiding the title and enabling
 * JavaScript.
 */
package app.text

import android.text.style.ClickableSpan
import android.view.View
import com.xiaojinzi.component.impl.Router

class UrlClickableSpan(private val url: String) : ClickableSpan() {
    override fun onClick(widget: View) {
        Router.with(widget.context)
            .hostAndPath("web_browser/activity")
            .putString("url", url)
            .putBoolean("showTitle", false)
            .putBoolean("enableJavaScript", true)
            .forward()
    }
}
