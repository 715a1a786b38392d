/*
 * Wraps the user info, an optional article report and an optional string list as one header item;
 * Triple equality compares all three parts.
 */
package app.card

import app.model.ArticleReport
import app.model.UserInfo

class UserHeaderItem(data: Triple<UserInfo, ArticleReport?, List<String>?>) : HomeUiItem<Triple<UserInfo, ArticleReport?, List<String>?>>(HomeUiModel.UserHeader, data) {
    override fun equals(other: Any?): Boolean {
        return other is UserHeaderItem && data.equals(other.data)
    }

    override fun hashCode(): Int {
        return homeUiModel.hashCode() + data.hashCode()
    }
}
