/*
 * Value holder for an optional title, with equality and hash based only on title, so two beans
 * with null titles are equal.
 */
package post

class ActionBean(val title: String? = null) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionBean) return false

        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        return title?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ActionBean(title=$title)"
    }

}
