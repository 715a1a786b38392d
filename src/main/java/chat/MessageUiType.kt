/*
 * Row kinds of the message list, each tied to the layout resource it inflates.
 */
package chat

import com.ixlalor.community.social.R

enum class MessageUiType(val layoutRes: Int) {
    /**
     * 普通消息
     */
    NORMAL_MESSAGE(R.layout.layout_item_message_content),
    /**
     * 粉丝消息
     */
    FOLLOW_MESSAGE(R.layout.layout_item_follew_message_content)
}
