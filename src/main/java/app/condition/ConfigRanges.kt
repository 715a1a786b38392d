/*
 * Integer checks: last digit one, within 101 to 199, at least 200.
 */
package app.condition

fun Int.isEndingInOne(): Boolean = this % 10 == 1

fun Int.isInMidRange(): Boolean = this in 101..199

fun Int.isAtLeast200(): Boolean = this >= 200
