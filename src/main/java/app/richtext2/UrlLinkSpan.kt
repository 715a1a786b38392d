/*
 * Web link span ranked priority 8. LinkUtils gets the URL first, and the in-app browser route
 * opens only when it declines.
 */
package app.richtext2

import android.text.TextPaint
import android.text.style.URLSpan
import android.view.View
import androidx.core.content.ContextCompat
import app.base.BaseApp
import app.util.LinkUtils
import com.ixlalor.richtext.core.R
import com.xiaojinzi.component.impl.Router

class UrlLinkSpan(private val url: String, private val title: String? = null) : URLSpan(url), PrioritySpan {

    override val priority: Int = 8

    override fun onClick(widget: View) {
        // The browser route opens only when handleUrl returns false, with JavaScript on and an
        // open-with-browser option.
        if (!LinkUtils.handleUrl(widget.context, url)) {
            Router.with(widget.context)
                .hostAndPath("web_browser/activity")
                .putString("url", url)
                .putBoolean("showOpenWithBrowser", true)
                .putBoolean("enableJavaScript", true)
                .forward()
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        val linkColor = ContextCompat.getColor(BaseApp.instance, R.color.common_link_text_color)
        // Set before super, which reads linkColor for the text color and turns the underline on.
        ds.linkColor = linkColor
        super.updateDrawState(ds)
    }

    override fun clone(): CopyableSpan {
        return super.clone() as CopyableSpan
    }

}
