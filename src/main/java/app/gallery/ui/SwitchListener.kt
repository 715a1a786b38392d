/*
 * Callbacks for a switch being turned on or off.
 */
package app.gallery.ui

interface SwitchListener {
    fun onSwitchOn()
    fun onSwitchOff()
}
