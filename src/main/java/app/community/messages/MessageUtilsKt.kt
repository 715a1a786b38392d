/*
 * Extension helpers turn a chat Message into display text and deletion checks, and map list
 * payloads into UI items. The comment checks read the reply when one is attached and the comment
 * only otherwise.
 */
@file:JvmName("MessageUtilsKt")

package app.community.messages

import android.content.Context
import app.model.CommonListData
import app.model.UserInfo
import chat.ChatConversation
import chat.ChatMessage
import chat.ChatMessageItem
import chat.Message
import chat.MessageItem
import chat.MessageType
import chat.SocialUiItem
import chat.toChatConversationItem
import chat.toChatMessageItem
import chat.toMessageItem
import com.ixlalor.community.social.R
import post.PostStatus

/**
 * Empty text with attachments gives the picture-comment string. Empty text without attachments, or
 * neither reply nor comment, gives an empty string.
 */
fun Message.getMessageTitle(context: Context): String {
    val commentInfo = (replyInfo ?: commentInfo)
    return when {
        commentInfo?.content.isNullOrEmpty() -> {
            if (!commentInfo?.attachments.isNullOrEmpty()) {
                context.getString(R.string.nova_community_message_picture_comment)
            } else {
                ""
            }
        }
        else -> commentInfo?.content ?: ""
    }
}

fun Message.isDeleted(): Boolean {
    // The integer status is compared with DELETED's ordinal, so it must follow the enum's
    // declaration order; with no reply or comment, null never matches and the result is false.
    return (replyInfo?.status ?: commentInfo?.status) == PostStatus.DELETED.ordinal
}

fun Message.isNotLikedOrTagged(): Boolean {
    return (
            contentType != MessageType.ArticleLiked.code
                    && contentType != MessageType.TagInThread.code
            )
}

fun Message.isThreadDeleted(): Boolean {
    return threadInfo?.status == PostStatus.DELETED.ordinal
}

/**
 * A moment uses its content and any other thread its title; a null or empty choice falls back to
 * the picture-thread string, and a missing thread gives "".
 */
fun Message.getThreadTitle(context: Context): String {
    return threadInfo?.let {
        return if (it.isMoment) {
            it.content
        } else {
            it.title
        }.takeIf { !it.isNullOrEmpty() } ?: context.getString(R.string.nova_community_message_picture_thread)
    } ?: ""
}

fun CommonListData<ChatConversation>.toUiItems(): List<SocialUiItem<*>> = rows.map { it.toChatConversationItem() }

fun CommonListData<Message>.toUiMessages(): List<MessageItem<*>> = rows.map { it.toMessageItem() }

fun List<ChatMessage>.toFeedItems(currentUser: UserInfo): List<ChatMessageItem> = map { it.toChatMessageItem(currentUser) }
