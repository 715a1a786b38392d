/*
 * Defines a shared top-level placeholder string for values that are not known.
 */
package app.config

val unknownValue = "UNKNOWN"
