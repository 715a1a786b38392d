/*
 * Mutable pairing of a nullable label with its count, starting at zero.
 */
package app.prefs

class LabelCount {
	var label: String? = null
	var count = 0
}
