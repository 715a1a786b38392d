/*
 * Builds a navigator to the chat screen from string route parameters, returning null when
 * receiverUid is missing or not a valid Long, such as "abc".
 */
package app.util

import android.content.Context
import com.xiaojinzi.component.impl.Navigator
import com.xiaojinzi.component.impl.Router

object ChatRouter : RouteProvider {
    override fun createNavigator(
        context: Context,
        params: Map<String, String>
    ): Navigator? {
        return params["receiverUid"]?.toLongOrNull()?.let { receiverId ->
            Router.with(context)
                .hostAndPath("social/chat")
                .putLong("key_message_chat_receiver_uid", receiverId)
        }
    }

}
