/*
 * Pairs a fixed name with a checked flag that can be changed after creation.
 */
package checkbox

class CheckState(val name: String, var checked: Boolean)
