/*
 * Screen routed at "social/message" that reads an intent extra to choose between the message list
 * and the system message fragment, and sets up its toolbar once content is ready.
 */
package com.ixlalor.community.social.activity

import android.os.Bundle
import app.base3.BaseFragment
import app.chat.ui.SystemMessageFragment
import app.chat.ui.MessageFragment
import app.util.setupToolbarById
import com.ixlalor.community.social.R
import com.xiaojinzi.component.anno.RouterAnno
import dagger.hilt.android.AndroidEntryPoint

@RouterAnno(hostAndPath = "social/message")
@AndroidEntryPoint
class MessageActivity : Hilt_MessageActivity() {

  override fun onContentReady(savedInstanceState: Bundle?) {
    super.onContentReady(savedInstanceState)
    setupToolbarById(R.id.toolbar)
  }

  override fun getFragmentClass(): Class<out BaseFragment<*>> {
    // A missing extra reads as 0, so MessageFragment is the default; only an explicit -1 selects
    // SystemMessageFragment.
    val type = intent.getIntExtra("key_message_content_type", 0)
    if (type != -1) {
      return MessageFragment::class.java
    }
    return SystemMessageFragment::class.java
  }

  override fun getLayoutId(): Int = R.layout.activity_community_message

  override fun getFragmentArgs(): Bundle? = null

  override fun getContainerId(): Int = R.id.container
}
