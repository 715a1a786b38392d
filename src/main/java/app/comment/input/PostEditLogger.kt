/*
 * Sends analytics events for post editing, pinning and thread replies from the post-details
 * screen. Each public method only fixes an event name and whether post info is included, then
 * hands everything to logEvent. logEvent writes a shared set of parameters under screen_name
 * Post_PostDetails. Post-level events send post_id, thread reply events leave it out, and only the
 * popup event adds an action.
 */
package app.comment.input

import app.analytics.Analytics

object PostEditLogger {

    /**
     * Logs adding a picture while editing a post, with post_id.
     */
    fun logPostEditAddPic(
        isMoment: Boolean,
        articleId: Long?,
        threadTitle: String?,
        circleId: Long?,
        circleName: String?,
        postId: Long?
    ) {
        logEvent(
            "post_edit_add_pic",
            isMoment,
            articleId,
            threadTitle,
            circleId,
            circleName,
            true,
            postId
        )
    }

    /**
     * Logs removing a picture while editing a post, with post_id.
     */
    fun logPostEditDeletePic(
        isMoment: Boolean,
        articleId: Long?,
        threadTitle: String?,
        circleId: Long?,
        circleName: String?,
        postId: Long?
    ) {
        logEvent(
            "post_edit_delete_pic",
            isMoment,
            articleId,
            threadTitle,
            circleId,
            circleName,
            true,
            postId
        )
    }

    fun logPostEditPopup(
        isMoment: Boolean,
        articleId: Long?,
        threadTitle: String?,
        circleId: Long?,
        circleName: String?,
        postId: Long?,
        buttonName: String?
    ) {
        // Only this event passes buttonName, which logEvent writes as the action parameter when it
        // is not null.
        logEvent(
            "post_edit_popup",
            isMoment,
            articleId,
            threadTitle,
            circleId,
            circleName,
            true,
            postId,
            buttonName
        )
    }

    /**
     * Logs the send action; logPostEditSendSuccess logs its success separately.
     */
    fun logPostEditSend(
        isMoment: Boolean,
        articleId: Long?,
        threadTitle: String?,
        circleId: Long?,
        circleName: String?,
        postId: Long?
    ) {
        logEvent(
            "post_edit_send",
            isMoment,
            articleId,
            threadTitle,
            circleId,
            circleName,
            true,
            postId
        )
    }

    fun logPostEditSendSuccess(
        isMoment: Boolean,
        articleId: Long?,
        threadTitle: String?,
        circleId: Long?,
        circleName: String?,
        postId: Long?
    ) {
        logEvent(
            "post_edit_send_success",
            isMoment,
            articleId,
            threadTitle,
            circleId,
            circleName,
            true,
            postId
        )
    }

    /**
     * Logs entering post editing, with the same parameters as the other post events.
     */
    fun logPostEdit(
        isMoment: Boolean,
        articleId: Long?,
        threadTitle: String?,
        circleId: Long?,
        circleName: String?,
        postId: Long?
    ) {
        logEvent(
            "post_edit",
            isMoment,
            articleId,
            threadTitle,
            circleId,
            circleName,
            true,
            postId
        )
    }

    fun logPostStick(
        isMoment: Boolean,
        articleId: Long?,
        threadTitle: String?,
        circleId: Long?,
        circleName: String?,
        postId: Long?,
        isStick: Boolean
    ) {
        // When isStick is true the event name is post_unstick, otherwise post_stick.
        logEvent(
            if (isStick) {
                "post_unstick"
            } else {
                "post_stick"
            },
            isMoment,
            articleId,
            threadTitle,
            circleId,
            circleName,
            true,
            postId
        )
    }

    fun logThreadReplyAddPic(
        isMoment: Boolean,
        articleId: Long?,
        threadTitle: String?,
        circleId: Long?,
        circleName: String?
    ) {
        // Thread reply events pass false and null, so post_id is never written for them.
        logEvent(
            "thread_reply_add_pic",
            isMoment,
            articleId,
            threadTitle,
            circleId,
            circleName,
            false,
            null
        )
    }

    fun logThreadReplyDeletePic(
        isMoment: Boolean,
        articleId: Long?,
        threadTitle: String?,
        circleId: Long?,
        circleName: String?
    ) {
        logEvent(
            "thread_reply_delete_pic",
            isMoment,
            articleId,
            threadTitle,
            circleId,
            circleName,
            false,
            null
        )
    }

    private fun logEvent(
        eventName: String,
        isMoment: Boolean,
        articleId: Long?,
        threadTitle: String?,
        circleId: Long?,
        circleName: String?,
        includePostInfo: Boolean,
        postId: Long?,
        buttonName: String? = null
    ) {
        // The fields from screen_name to circle_name go into every event; putObject is called for
        // each of them even when the value is null.
        Analytics.logEvent(eventName) {
            putString("screen_name", "Post_PostDetails")
            // isMoment true gives "Moment", false gives "Article".
            putString("thread_category", getCategoryText(isMoment))
            putObject("thread_id", articleId)
            putObject("title", threadTitle)
            putObject("circle_id", circleId)
            putObject("circle_name", circleName)
            // post_id is added only when the caller asks for post info.
            if (includePostInfo) {
                putObject("post_id", postId)
            }
            // A null buttonName leaves the action key out.
            if (buttonName != null) {
                putString("action", buttonName)
            }
        }
    }

    private fun getCategoryText(isMoment: Boolean): String {
        return if (isMoment) {
            "Moment"
        } else {
            "Article"
        }
    }
}
