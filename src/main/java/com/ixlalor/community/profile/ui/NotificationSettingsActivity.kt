package com.ixlalor.community.profile.ui

import android.os.Bundle
import util.replaceFragment
import util.setupToolbarById
import com.ixlalor.community.profile.R

class NotificationSettingsActivity : Hilt_NotificationSettingsActivity() {

    override fun getLayoutId(): Int = R.layout.notification_settings_activity

    override fun afterInitView(savedInstanceState: Bundle?) {
        setupToolbarById(this, R.id.toolbar)

        // Skipped after recreation, since the restored fragment is already attached.
        if (savedInstanceState == null) {
            replaceFragment(
                this,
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
