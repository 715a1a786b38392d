/*
 * Routed screen for the path profile/edit that hosts EditProfileFragment under a toolbar, adding
 * it only on first creation and mapping the up arrow onto back handling.
 */
package com.ixlalor.community.profile.ui

import android.os.Bundle
import app.profile.fragments.EditProfileFragment
import app.util.replaceFragment
import app.util.setupToolbarById
import com.ixlalor.community.profile.R
import com.xiaojinzi.component.anno.RouterAnno

@RouterAnno(
    hostAndPath = "profile/edit"
)
class EditProfileActivity : Hilt_EditProfileActivity() {

    override fun getLayoutId(): Int  = R.layout.edit_profile_activity

    override fun afterInitView(savedInstanceState: Bundle?) {

        setupToolbarById(R.id.toolbar)

        // Skipped on recreation, where the fragment manager restores the existing fragment.
        if (savedInstanceState == null) {
            replaceFragment(
                R.id.container,
                EditProfileFragment()
            )
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
