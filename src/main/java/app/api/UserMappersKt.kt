/*
 * Maps users to mention entries and bindable items, and joins item lists. prependItem puts a label
 * first and mergeWithItem appends a separator. The merge helpers return null, not an empty list,
 * when there is nothing to join.
 */
package app.api

import app.comment.BindableItem
import app.comment.SlimUserInfoWrapper
import app.model.CommonListData
import app.model.SlimUserInfo
import app.model.UserInfo

fun List<BindableItem<SlimUserInfoWrapper>>?.mergeLists(other: List<BindableItem<SlimUserInfoWrapper>>?): List<BindableItem<SlimUserInfoWrapper>>? {
    val combinedSize = (this?.size ?: 0) + (other?.size ?: 0)
    // Example: 2 items and a null other give a new list of those 2 items, while null and empty
    // give null.
    return if (combinedSize != 0) {
        ArrayList<BindableItem<SlimUserInfoWrapper>>(combinedSize).apply {
            this@mergeLists?.also { addAll(it) }
            other?.also { addAll(it) }
        }
    } else {
        null
    }
}

fun UserInfo.toMentionHistory() = SlimUserInfo(
    id = id,
    nickname = nicknameOrEmpty,
    avatar = avatar.orEmpty(),
    identityTag = userIcon?.link
)

fun CommonListData<UserInfo>.toUserItems(): List<BindableItem<SlimUserInfoWrapper>> = rows.map { BindableItem.SlimUserItem(SlimUserInfoWrapper(it.toMentionHistory())) }

fun List<SlimUserInfo>.toUserItemList(): List<BindableItem<SlimUserInfoWrapper>> = this.map { BindableItem.SlimUserItem(SlimUserInfoWrapper(data = it)) }

fun List<BindableItem<SlimUserInfoWrapper>>?.mergeWithItem(other: BindableItem.Separator<SlimUserInfoWrapper>?): List<BindableItem<SlimUserInfoWrapper>>? = if (this?.isNotEmpty() == true) {
    // With a null separator the result is a copy of the receiver.
    val item = other?.let { listOf(it) }
    mergeLists(item.orEmpty())
} else null

fun BindableItem.Label<SlimUserInfoWrapper>.prependItem(other: List<BindableItem<SlimUserInfoWrapper>>?): List<BindableItem<SlimUserInfoWrapper>>? = if (other?.isNotEmpty() == true) {
    listOf(this).mergeLists(other)
} else {
    null
}
