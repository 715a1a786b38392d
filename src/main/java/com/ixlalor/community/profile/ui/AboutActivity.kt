/*
 * Shows PrivacyFragment under a toolbar; the fragment is added once on fresh creation and the up
 * arrow behaves like back.
 */
package com.ixlalor.community.profile.ui

import android.os.Bundle
import app.profile.fragments.PrivacyFragment
import app.util.replaceFragment
import app.util.setupToolbarById
import com.ixlalor.community.profile.R

class AboutActivity : Hilt_AboutActivity() {

    override fun getLayoutId(): Int = R.layout.about_activity

    override fun afterInitView(savedInstanceState: Bundle?) {

        setupToolbarById(R.id.toolbar)

        // A restored state already holds the fragment, so adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            replaceFragment(
                R.id.container,
                PrivacyFragment()
            )
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
