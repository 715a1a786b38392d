/*
 * Holds a single process-wide flag that starts false and can be changed only from inside this
 * object.
 */
package app.base

object FlagHolder {
    var isEnabled: Boolean = false
        private set
}
