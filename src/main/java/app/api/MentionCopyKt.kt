/*
 * Copies a SlimUserInfo with one change: either a cleaned nickname or a new ordinal and timestamp.
 */
package app.api

import app.model.SlimUserInfo
import app.post.attachment.RichArticleParseUtils

internal fun SlimUserInfo.sanitizeContent() = SlimUserInfo(
    id = id,
    nickname = RichArticleParseUtils.parseRichContent(content = "<div>$nickname</div>", isParseBlank = true).text,
    avatar = avatar,
    identityTag = identityTag,
    updateTimestamp = updateTimestamp,
    ordinal = ordinal
)

internal fun SlimUserInfo.withOrdinalAndTime(
    ordinal: Long,
    timestamp: Long = System.currentTimeMillis()
) = SlimUserInfo(
    id = id,
    nickname = nickname,
    avatar = avatar,
    identityTag = identityTag,
    updateTimestamp = timestamp,
    ordinal = ordinal
)
