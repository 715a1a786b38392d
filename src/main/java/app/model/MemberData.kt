package app.model

/** A row of a member list: the layout it binds to and how to tell two rows of one member apart. */
interface MemberData {
    val layoutId: Int

    fun isSameItem(otherItem: MemberData): Boolean
}
