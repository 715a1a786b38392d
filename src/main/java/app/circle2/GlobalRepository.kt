/*
 * Declares suspend calls for global and per-user settings, credit configuration, country-code
 * checks, red-coin terms, switches and unread message counts. Every call except getNewMessageCount
 * wraps its answer in Result.
 */
package app.circle2

import app.model.ArticleReport
import app.model.NewMessageCount
import app.model.UserSettings
import oss.model.GlobalSettingInfo
import app.result.Result

interface GlobalRepository {
    suspend fun getUserCreditConfig(): Result<ArticleReport>

    suspend fun getSettings(): Result<GlobalSettingInfo>

    suspend fun queryUserCountryCode(): Result<Boolean>

    suspend fun getNewMessageCount(): NewMessageCount

    suspend fun getUserSettings(uid: Long): Result<UserSettings>
    suspend fun setAcceptedRedCoinsTerms(): Result<Boolean>
    suspend fun setSwitch(key: String, open: Boolean): Result<Boolean>
}
