/*
 * Ranks circle roles by declaration order; isAtLeast compares that order and treats null as
 * satisfied.
 */
package app.comment

enum class Identity {
    OUTSIDER,
    CIVILIAN,
    ASSISTANT,
    FOUNDER;

    fun isAtLeast(identity: Identity?): Boolean = (identity == null || this >= identity)
}
