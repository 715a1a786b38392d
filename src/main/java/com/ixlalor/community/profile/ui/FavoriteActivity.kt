/*
 * Hosts FavoriteFragment under a toolbar and lets that fragment veto back navigation; both the
 * system back key and the toolbar up arrow go through the same check.
 */
package com.ixlalor.community.profile.ui

import android.os.Bundle
import app.base3.BaseFragment
import app.profile.fragments.FavoriteFragment
import app.util.getOrNull
import app.util.replaceFragment
import app.util.setupToolbarById
import com.ixlalor.community.profile.R

class FavoriteActivity : Hilt_FavoriteActivity() {
    override fun getLayoutId(): Int = R.layout.favorite_activity

    override fun afterInitView(savedInstanceState: Bundle?) {
        setupToolbarById(R.id.toolbar)

        if (savedInstanceState == null) {
            replaceFragment(
                R.id.container,
                FavoriteFragment()
            )
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * super.onBackPressed runs only when the first fragment is a BaseFragment whose
     * shouldInterceptBack returns false; otherwise the press is consumed here.
     */
    override fun onBackPressed() {
        val fragment = supportFragmentManager.fragments.getOrNull(0) as? BaseFragment<*>
        if (fragment != null && !fragment.shouldInterceptBack()) {
            super.onBackPressed()
        }
    }
}
