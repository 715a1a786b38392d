/*
 * Hosts NotificationSettingsFragment under a toolbar, adding it once on fresh creation and
 * treating the up arrow as back.
 */
package com.ixlalor.community.profile.ui

import android.os.Bundle
import app.util.replaceFragment
import app.util.setupToolbarById
import com.ixlalor.community.profile.R

class NotificationSettingsActivity : Hilt_NotificationSettingsActivity() {

    override fun getLayoutId(): Int = R.layout.notification_settings_activity

    override fun afterInitView(savedInstanceState: Bundle?) {
        setupToolbarById(R.id.toolbar)

        // On recreation the restored fragment is kept instead of stacking a second one.
        if (savedInstanceState == null) {
            replaceFragment(
                R.id.container,
                NotificationSettingsFragment()
            )
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
