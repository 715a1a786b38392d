/*
 * Marker type adding nothing to CopyableSpan, implemented here by the alignment, bullet, ordered
 * number, plain and no-op spans.
 */
package app.richtext2

interface LeadingSpan : CopyableSpan
