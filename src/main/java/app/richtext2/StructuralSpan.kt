/*
 * Marker for container spans over a whole list block, implemented by the ordered-list,
 * unordered-list and block-quote spans.
 */
package app.richtext2

interface StructuralSpan : CopyableSpan
