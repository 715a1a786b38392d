/*
 * Hosts ArticleFragment for a single article reached through the circle/article route. The article
 * id and list position are read from the launch intent in preSetup and turned into fragment
 * arguments. After a result for request code 200, the activity reopens the soft keyboard if
 * setNeedsRefresh(true) was called beforehand, and it hides the keyboard when destroyed.
 */
package com.ixlalor.community.circle

import android.content.Intent
import android.os.Bundle
import com.ixlalor.community.common.architecture.BaseFragmentActivity
import app.util.SoftInputUtils
import circle.ui.ArticleFragment
import com.xiaojinzi.component.anno.RouterAnno
import dagger.hilt.android.AndroidEntryPoint

/**
 * Article activity contains an [ArticleFragment].
 *
 */
@RouterAnno(
    hostAndPath = "circle/article"
)
@AndroidEntryPoint
class ArticleActivity : Hilt_ArticleActivity() {

    private var articleId: Long = -1L

    private var position: Int = 0

    private var needsRefresh: Boolean = false

    /**
     * The extras are read before super.preSetup is called. An id of -1 marks a missing article,
     * and the position defaults to 0.
     */
    override fun preSetup() {
        articleId = intent.getLongExtra("articleId", -1)
        position = intent.getIntExtra("position", 0)
        super.preSetup()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Resetting the flag means one setNeedsRefresh(true) causes at most one delayed keyboard
        // reopen.
        if (requestCode == 200 && needsRefresh) {
            needsRefresh = false
            window.decorView.postDelayed({ SoftInputUtils.showSoftInput2(window.decorView) }, 200)
        }
    }

    override fun onDestroy() {
        // Hide the soft keyboard.
        SoftInputUtils.hideSoftInput(window.decorView)
        super.onDestroy()
    }

    override fun getFragmentArgs(): Bundle = Bundle().apply {
        // With no article id the bundle stays empty, so neither key reaches the fragment. For
        // example, articleId 42 and position 3 put both keys in the bundle.
        if (articleId == -1L) return@apply
        putLong("key_article_id", articleId)
        putInt("key_circle_request_position", position)
    }

    override fun getLayoutId(): Int = R.layout.circle_article_activity

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun getContainerId(): Int = R.id.container

    override fun getFragmentClass(): Class<ArticleFragment> = ArticleFragment::class.java

    fun setNeedsRefresh(needsRefresh: Boolean) {
        this.needsRefresh = needsRefresh
    }
}
