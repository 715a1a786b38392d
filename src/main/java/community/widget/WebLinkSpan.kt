/*
 * Clickable red link that, on click, routes to the web_browser/activity page with the stored url,
 * the title hidden, JavaScript enabled and the white flag set.
 */
package community.widget

import android.view.View
import com.xiaojinzi.component.impl.Router

class WebLinkSpan(private val url: String) : ColorClickableSpan() {

    override fun onClick(widget: View) {
        Router.with(widget.context)
            .hostAndPath("web_browser/activity")
            .putString("url", url)
            .putBoolean("showTitle", false)
            .putBoolean("enableJavaScript", true)
            .putBoolean("white", true)
            .forward()
    }

}
