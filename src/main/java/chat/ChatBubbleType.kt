package chat

import com.ixlalor.community.social.R

/**
 * 气泡样式的枚举类
 */
enum class ChatBubbleType(val layoutRes: Int) {
    /**
     * 自己发给别人
     */
    MINE_CHAT(R.layout.layout_item_chat_normal_mine),
    /**
     * 对方发给自己
     */
    OTHER_CHAT(R.layout.layout_item_chat_normal_other)
}
