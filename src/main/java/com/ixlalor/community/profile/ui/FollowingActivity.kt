/*
 * Shows the accounts one user follows: readIntentArguments keeps the key_user_id extra, and
 * afterInitView forwards it, under the same key in a Bundle, to a FollowingFragment created by
 * class.
 */
package com.ixlalor.community.profile.ui

import android.os.Bundle
import app.profile.fragments.FollowingFragment
import app.util.replaceFragmentByClass
import app.util.setupToolbarById
import com.ixlalor.community.profile.R

class FollowingActivity : Hilt_FollowingActivity() {

    private var userId: Long? = null

    override fun getLayoutId(): Int = R.layout.following_activity

    override fun afterInitView(savedInstanceState: Bundle?) {
        setupToolbarById(R.id.toolbar)
        // Nothing is added while userId is null, that is, until readIntentArguments has stored it.
        userId?.let { userId ->
            if (savedInstanceState == null) {
                replaceFragmentByClass(
                    R.id.container,
                    FollowingFragment::class.java,
                    bundle = Bundle().apply {
                        putLong("key_user_id", userId)
                    }
                )
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun readIntentArguments() {
        super.readIntentArguments()
        // Without the extra this stores 0L rather than null.
        userId = intent.getLongExtra("key_user_id", 0L)
    }
}
