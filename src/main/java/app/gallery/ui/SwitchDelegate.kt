/*
 * Forwards switch events to a listener that can be set later.
 */
package app.gallery.ui

class SwitchDelegate : SwitchListener {
    var listener: SwitchListener? = null

    override fun onSwitchOn() {
        listener?.onSwitchOn()
    }

    override fun onSwitchOff() {
        listener?.onSwitchOff()
    }
}
