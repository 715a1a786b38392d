package checkbox

/**
 * Told when a checkbox span over start..end is toggled.
 */
interface CheckBoxChangeListener {
    fun onCheckChanged(start: Int, end: Int, checked: Boolean)
}
