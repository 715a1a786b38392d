package app.model

import android.os.Parcelable
import app.base.BaseApp

/**
 * 圈子成员信息接口
 */
interface CircleMember : Parcelable {

    /**
     * 成员id
     */
    val id: Long

    /**
     * 成员身份标识图标
     */
    val identityIconTag: String?

    /**
     * 成员头像信息
     * @return 返回成员的头像
     */
    val circle: UserInfo.Avatar

    /**
     * 当前登录用户检查帮助类
     */
    companion object CurrentUserChecker {

        /**
         * 判断当前登录用户是否和指定的用户id相同
         */
        fun isCurrentUser(userId: Long): Boolean {
            // When currentUser is null, the result is false for every id. Otherwise it holds only
            // on an exact id match.
            val user = BaseApp.instance.currentUser
            var result = false
            if (null != user) {
                result = (user.id == userId)
            }
            return result
        }

        /**
         * 判断当前登录用户是否和指定的用户id相同
         * @param user 圈子成员信息
         */
        fun isCurrentUser(user: CircleMember): Boolean = isCurrentUser(user.id)
    }
}
