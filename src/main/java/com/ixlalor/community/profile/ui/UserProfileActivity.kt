/*
 * Shows a user's profile. It reads the user id from the launch intent and, on first creation,
 * places a UserProfileFragment carrying that id in the container. Back presses are first offered
 * to that fragment, and up navigation takes the same route.
 */
package com.ixlalor.community.profile.ui

import android.os.Bundle
import app.base3.BaseFragment
import app.profile.fragments.UserProfileFragment
import app.util.getOrNull
import app.util.replaceFragmentByClass
import com.ixlalor.community.profile.R
import com.xiaojinzi.component.anno.RouterAnno
import dagger.hilt.android.AndroidEntryPoint

@RouterAnno(
    hostAndPath = "profile/user"
)
@AndroidEntryPoint
class UserProfileActivity :
    Hilt_UserProfileActivity() {

    private var userId: Long? = null

    override fun onBackPressed() {
        // The current fragment may consume the back press first
        val fragment = supportFragmentManager.fragments.getOrNull(0) as? BaseFragment<*>
        // The default back action runs only when the first fragment is a BaseFragment that
        // declines to intercept the press.
        if (fragment != null && !fragment.shouldInterceptBack()) {
            super.onBackPressed()
        }
    }

    override fun onContentReady(savedInstanceState: Bundle?) {
        // Get the requested user id
        userId = intent.getLongExtra("key_user_id", 0)
        userId?.let { id ->
            if (savedInstanceState == null) {
                replaceFragmentByClass(
                    R.id.container, UserProfileFragment::class.java,
                    Bundle().apply {
                        putLong("key_user_id", id)
                    }
                )
            }
        }
    }

    override fun getLayoutId() = R.layout.user_profile_activity

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
