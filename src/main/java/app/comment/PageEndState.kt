/*
 * Carries a single isHide flag, which defaults to false.
 */
package app.comment

data class PageEndState(
    val isHide: Boolean = false
)
