package checkbox

import android.widget.EditText

/**
 * A span that can be tapped inside an EditText.
 */
interface CheckBoxListener {
    fun onClick()

    fun hitTest(editText: EditText, eventX: Int, eventY: Int): Boolean

    fun setChecked(checked: Boolean)
}
