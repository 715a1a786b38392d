package checkbox

/**
 * Told when a checkbox span over start..end is toggled.
 */
interface CheckBoxListener2 {
    fun onCheckChanged(start: Int, end: Int, checked: Boolean)
}
