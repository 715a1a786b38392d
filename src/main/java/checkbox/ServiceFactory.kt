package checkbox

import android.view.MotionEvent
import android.widget.EditText

/**
 * Routes taps on spans of [clazz] in [editText]: a tap that goes down and up on the same span
 * clicks it and is consumed.
 */
class ServiceFactory<T : CheckBoxListener>(private val clazz: Class<T>, private val editText: EditText) {
    private var pressed: T? = null

    fun handleTouchEvent(event: MotionEvent): Boolean {
        val x = event.x.toInt()
        val y = event.y.toInt()
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                pressed = findSpan(x, y)
                return pressed != null
            }
            MotionEvent.ACTION_UP -> {
                val span = pressed ?: return false
                pressed = null
                if (span.hitTest(editText, x, y)) {
                    span.onClick()
                    return true
                }
            }
            MotionEvent.ACTION_CANCEL -> pressed = null
        }
        return pressed != null
    }

    private fun findSpan(x: Int, y: Int): T? {
        val text = editText.text ?: return null
        return text.getSpans(0, text.length, clazz).firstOrNull { it.hitTest(editText, x, y) }
    }
}
