/*
 * Shows the followers of one user: readIntentArguments stores the key_user_id extra, and
 * afterInitView passes it on in a Bundle under the same key to a FollowersFragment built by class.
 */
package com.ixlalor.community.profile.ui

import android.os.Bundle
import app.profile.fragments.FollowersFragment
import app.util.replaceFragmentByClass
import app.util.setupToolbarById
import com.ixlalor.community.profile.R

class FollowersActivity : Hilt_FollowersActivity() {

    private var userId: Long? = null

    override fun getLayoutId(): Int = R.layout.followers_activity

    override fun afterInitView(savedInstanceState: Bundle?) {
        setupToolbarById(R.id.toolbar)
        // userId stays null, and no fragment is added, unless readIntentArguments has already run.
        userId?.let { userId ->
            if (savedInstanceState == null) {
                replaceFragmentByClass(
                    R.id.container,
                    FollowersFragment::class.java,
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
        // A missing extra yields 0L, never null.
        userId = intent.getLongExtra("key_user_id", 0L)
    }
}
