/*
 * Maps a member identity code to a display title and tells whether the code carries elevated
 * rights.
 */
package app.util

import android.content.Context

object CommunityTitleHelper {
    fun getTitleName(context: Context, identity: Int): String =
        when (identity) {
            1 ->
                context.getString(com.ixlalor.community.common.R.string.nova_community_title_name_founder)

            2 ->
                context.getString(com.ixlalor.community.common.R.string.nova_community_title_name_assistant)

            3 ->
                context.getString(com.ixlalor.community.common.R.string.nova_community_title_name_civilian)

            else ->
                context.getString(com.ixlalor.community.common.R.string.nova_community_title_name_civilian)
        }


    /**
     * True only for 1 and 2.
     */
    fun isPrivileged(identity: Int): Boolean {
        return identity == 1 || identity == 2
    }
}
