/*
 * Hosts CommentDetailFragment at route circle/comment with empty arguments. Code that starts
 * request 200 can set pendingScroll through setPendingScroll. When that result arrives, the flag
 * is used up and the soft keyboard is shown on the decor view 200 ms later.
 */
package com.ixlalor.community.circle

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.util.SoftInputUtils
import circle.ui.CommentDetailFragment
import com.xiaojinzi.component.anno.RouterAnno
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@RouterAnno(hostAndPath = "circle/comment")
class CommentDetailActivity : Hilt_CommentDetailActivity() {

    override fun getLayoutId(): Int = R.layout.circle_comment_detail_activity
    override fun getFragmentArgs(): Bundle = Bundle()
    override fun getContainerId(): Int = R.id.container
    override fun getFragmentClass(): Class<CommentDetailFragment> = CommentDetailFragment::class.java

    private var pendingScroll = false

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The flag is cleared first, so one set flag shows the keyboard once, whatever the result
        // code.
        if (requestCode == 200 && pendingScroll) {
            pendingScroll = false
            window.decorView.postDelayed({
                refreshDecorView()
            }, 200L)
        }
    }

    private fun refreshDecorView() {
        val decorView: View = window.decorView
        SoftInputUtils.showSoftInput(decorView)
    }

    fun setPendingScroll(scrollOnResume: Boolean) {
        pendingScroll = scrollOnResume
    }
}
