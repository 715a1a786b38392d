/*
 * Base for clickable text spans that draw in the app's red color; subclasses supply only onClick.
 */
package community.widget

import android.text.TextPaint
import android.text.style.ClickableSpan
import app.base.BaseApp
import com.ixlalor.community.common.ui.R

abstract class ColorClickableSpan : ClickableSpan(){
    override fun updateDrawState(ds: TextPaint) {
        // The parent call applies the default link styling, including the underline, and the color
        // is then overwritten after it.
        super.updateDrawState(ds)
        ds.setColor(BaseApp.getInstance().getColor(R.color.oneplus_red))
    }
}
