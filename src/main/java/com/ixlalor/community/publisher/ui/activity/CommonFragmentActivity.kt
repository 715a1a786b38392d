package com.ixlalor.community.publisher.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.base3.BaseFragment

/**
 * An Activity that shows one fragment, [pageClass], in [containerId] of [layoutId], with the
 * arguments from [buildExtras]. Back goes to the fragment first.
 */
abstract class CommonFragmentActivity : AppCompatActivity() {
    abstract val layoutId: Int

    abstract val containerId: Int

    abstract val pageClass: Class<out BaseFragment<*>>

    private var restored = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        restored = savedInstanceState != null
        setContentView(layoutId)
        initView()
    }

    /**
     * Adds the page on a fresh start; a restored Activity gets its fragment back from the manager.
     */
    open fun initView() {
        if (restored) return
        supportFragmentManager.beginTransaction()
            .setReorderingAllowed(true)
            .replace(containerId, pageClass, buildExtras())
            .commit()
    }

    open fun buildExtras(): Bundle? = null

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val page = supportFragmentManager.findFragmentById(containerId) as? BaseFragment<*>
        if (page?.shouldInterceptBack() != true) {
            super.onBackPressed()
        }
    }
}
