/*
 * Publishing screen reached by the route publish/article, which hosts PublishArticleFragment
 * inside R.id.container of its layout. onCreate sets the keyboard mode before super.onCreate.
 * initView reads ArticleTransferParams from the intent before calling super.initView, so the field
 * is already set while the base setup runs. buildExtras then hands those params on under another
 * key. Edge-to-edge drawing is switched on after init and switched off again on destroy.
 */
package com.ixlalor.community.publisher.ui.activity

import android.os.Bundle
import android.view.WindowManager
import androidx.core.view.WindowCompat
import com.ixlalor.community.publisher.R
import com.xiaojinzi.component.anno.RouterAnno
import dagger.hilt.android.AndroidEntryPoint
import app.hilt.binding.PublishArticleFragment
import app.model.ArticleTransferParams
import app.util.isBelowAndroidR

@RouterAnno(hostAndPath = "publish/article")
@AndroidEntryPoint
class PublishArticleActivity : Hilt_PublishArticleActivity() {

    private var articleParams: ArticleTransferParams? = null

    override val layoutId: Int
        get() = R.layout.activity_publish_article
    override val containerId: Int
        get() = R.id.container
    override val pageClass: Class<PublishArticleFragment>
        get() = PublishArticleFragment::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the mode is in place before the content is attached. When
        // isBelowAndroidR() is true the window pans to keep the focused field visible. Otherwise
        // it neither pans nor resizes. In both cases the keyboard starts hidden.
        if (isBelowAndroidR()) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        } else {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        }
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        articleParams =
            intent.getParcelableExtra("articleTransferParams")
        super.initView()
        // Content now draws behind the system bars, so the layout has to handle insets itself.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false)
    }

    override fun onDestroy() {
        // Restores default window fitting before the base teardown runs.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), true)
        super.onDestroy()
    }

    /**
     * The key differs from the intent's articleTransferParams key, and the value is null when the
     * intent carried no such extra.
     */
    override fun buildExtras(): Bundle {
        return Bundle().apply {
            putParcelable(
                "key_article_transfer_params",
                articleParams
            )
        }
    }
}
