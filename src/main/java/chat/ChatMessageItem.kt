/*
 * Chat-bubble row that decides once whether to show a timestamp and the sender name, based on the
 * gap to the previous message.
 */
package chat

import app.model.UserInfo
import app.util.DateFormatter

/**
 * 聊天窗口消息的封装
 */
open class ChatMessageItem(
    val uiType: ChatBubbleType,
    val data: ChatMessage,
    /**
     * 和用户的聊天，若是自己发的消息该字段为自己的信息，否则为对方的信息
     */
    val userInfo: UserInfo
) {
    var timeText: String? = null
        private set
    private var lastTime = -1L
    @get:JvmName("isShowName")
    var showName = true
        private set
    private var timeUpdated = false

    /**
     * 更新时间显示
     *  [now]: 现在的时间戳
     *  [prev]: 前一个消息，可为 null
     */
    fun updateTimeText(now: Long, prev: ChatMessageItem?) {
        // Runs only once per item, and later calls keep the first result.
        if (timeUpdated) return
        if (prev == null) {
            lastTime = now
            timeText = DateFormatter.formatDayOrTime(data.createTime, lastTime).toString()
            showName = true
        }
        else {
            val diff = data.createTime - prev.data.createTime
            // A gap over 5 minutes (300,000 ms) shows the time. For example, 400,000 ms shows it
            // and 200,000 ms does not.
            val needShowTime = diff > 5 * 60 * 1000
            lastTime = now
            if (needShowTime) {
                timeText = DateFormatter.formatDayOrTime(data.createTime, lastTime).toString()
            }
            else {
                // Without a time break, the name shows only when the previous sender differs from
                // userInfo.
                showName = prev.data.fromUid != userInfo.id
            }
        }
        timeUpdated = true
    }
}
