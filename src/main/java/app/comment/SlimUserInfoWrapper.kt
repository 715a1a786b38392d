/*
 * Adapts a SlimUserInfo to MemberData using the mention item layout, and matches other items by
 * the wrapped user's id.
 */
package app.comment

import com.ixlalor.community.circle.R
import app.model.MemberData
import app.model.SlimUserInfo

data class SlimUserInfoWrapper(
    val data: SlimUserInfo
) : MemberData {
    override val layoutId: Int get() = R.layout.layout_mention_item
    override fun isSameItem(otherItem: MemberData): Boolean = (otherItem as? SlimUserInfoWrapper)?.data?.id == data.id
}
