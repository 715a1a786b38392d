/*
 * A home-list item with no data; all instances are equal and share one constant hash.
 */
package app.card

class InviteFriendCard : HomeUiItem<Unit>(HomeUiModel.INVITE, Unit) {
    override fun equals(other: Any?): Boolean {
        return other is InviteFriendCard
    }

    override fun hashCode(): Int {
        return com.ixlalor.community.common.ui.R.layout.layout_profile_invite_friend
    }
}
