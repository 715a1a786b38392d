/*
 * SoftKeyboardObserver calls these with the change in visible window height, in pixels, as height.
 */
package app.base

interface OnSoftKeyboardChangeListener {
    fun onKeyboardHidden(height: Int)
    fun onKeyboardShown(height: Int)
}
