/*
 * Mutable holder for an item's title, level, type and enabled flag.
 */
package app.prefs

class ItemSpec {
	var title: String? = null
	var level = 1
	var type: Class<*>? = null
	var enabled = false
}
