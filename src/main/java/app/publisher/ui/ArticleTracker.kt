/*
 * Sends one analytics event when images are deleted from a thread. The event name depends on
 * whether an existing thread is being edited or a new one published.
 */
package app.publisher.ui

import app.analytics.Analytics

/**
 * 文章操作埋点追踪工具类
 */
internal object ArticleTracker {

    /**
     * 记录删除图片操作的埋点事件
     * 
     * @param isEdit 是否为编辑操作
     * @param screenName 页面名称
     * @param threadCategory 文章分区类型
     * @param articleId 文章ID
     */
    fun logThreadEvent(isEdit: Boolean, screenName: String, threadCategory: String, articleId: Long?) {
        // Only the edit branch sends thread_id, so articleId is ignored when isEdit is false.
        if (isEdit) {
            Analytics.trackEvent("edit_thread"){
                putString("screen_name", screenName)
                putString("thread_category", threadCategory)
                putObject("thread_id", articleId)
                putString("action", "delete images")
            }
        } else {
            Analytics.trackEvent("publish_new_threads") {
                putString("screen_name", screenName)
                putString("thread_category", threadCategory)
                putString("action", "delete images")
            }
        }
    }
}
