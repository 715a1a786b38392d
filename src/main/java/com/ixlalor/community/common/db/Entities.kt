package com.ixlalor.community.common.db

import app.model.CircleLabel
import app.model.CircleLabelJson
import app.model.SlimUserInfo
import app.model.UserInfo
import bean.ArticleDraftsBean
import bean.CircleFollowingBean

/** The tables of AppDatabase: users, mention_history, article_drafts and circle_following_info. */
typealias User = UserInfo
typealias MentionHistoryItem = SlimUserInfo
typealias Draft = ArticleDraftsBean
typealias CircleFollowing = CircleFollowingBean

/** Stores a user's label list as one JSON column. */
class TypeConverter {
    @androidx.room.TypeConverter
    fun fromLabels(labels: List<CircleLabel>?): String? = CircleLabelJson.toJson(labels)

    @androidx.room.TypeConverter
    fun toLabels(json: String?): List<CircleLabel>? = CircleLabelJson.fromJson(json)
}
