/*
 * Sends named analytics events through Analytics.trackEvent, filling each event's parameters in a
 * builder block. Follow and unfollow events carry only the screen name. The thread and entry
 * events add the same thread and circle fields and differ in their last field: post_id for thread
 * events, entry_position for entry events.
 */
package app.util

import app.analytics.Analytics

object AnalyticsEvents {

    fun logFollow(screenName: String, value: Long = -1) {
        Analytics.trackEvent("follow") {
            putString("screen_name", screenName)
        }
    }

    fun logUnfollow(screenName: String, value: Long = -1) {
        Analytics.trackEvent("unfollow") {
            putString("screen_name", screenName)
        }
    }

    fun logThreadEvent(
        eventName: String,
        screenName: String,
        isMoment: Boolean,
        threadId: Long?,
        threadTitle: String?,
        circleId: Long?,
        circleName: String?,
        isComment: Boolean,
        commentParentCid: Long?,
        commentId: Long,
    ) {
        Analytics.trackEvent(eventName) {
            putString("screen_name", screenName)
            // Maps the flag to one of two category labels, e.g. isMoment=true gives "Moment" and
            // false gives "Article".
            putString("thread_category", if (isMoment) "Moment" else "Article")
            // Nullable ids and names go through putObject, while the non-null labels use
            // putString.
            putObject("thread_id", threadId)
            putObject("title", threadTitle)
            putObject("circle_id", circleId)
            putObject("circle_name", circleName)
            putObject("post_id", commentId)
        }
    }

    fun logEntryEvent(
        eventName: String,
        screenName: String,
        isMoment: Boolean,
        threadId: Long?,
        threadTitle: String?,
        circleId: Long?,
        circleName: String?,
        entryPosition: String
    ) {
        Analytics.trackEvent(eventName) {
            putString("screen_name", screenName)
            putString("thread_category", if (isMoment) "Moment" else "Article")
            putObject("thread_id", threadId)
            putObject("title", threadTitle)
            putObject("circle_id", circleId)
            putObject("circle_name", circleName)
            putString("entry_position", entryPosition)
        }
    }

}
