/*
 * Screen routed at "social/chat" that gives its base activity the layout, container id and
 * fragment class for hosting ChatFragment, with no fragment arguments.
 */
package com.ixlalor.community.social.activity

import android.os.Bundle
import com.ixlalor.community.social.R
import com.xiaojinzi.component.anno.RouterAnno
import dagger.hilt.android.AndroidEntryPoint
import app.chat.ui.ChatFragment

@RouterAnno(hostAndPath = "social/chat")
@AndroidEntryPoint
class ChatActivity : Hilt_ChatActivity() {
  override fun getLayoutId(): Int = R.layout.activity_chat
  override fun getFragmentArgs(): Bundle? = null
  override fun getContainerId(): Int = R.id.container
  override fun getFragmentClass(): Class<ChatFragment> = ChatFragment::class.java
}
