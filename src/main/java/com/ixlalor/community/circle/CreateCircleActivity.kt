/*
 * Shows the create-circle screen at route circle/create: it sets up the toolbar and puts a
 * CreateCircleFragment in the container.
 */
package com.ixlalor.community.circle

import android.os.Bundle
import app.util.replaceFragmentView
import app.util.setupToolbarById
import circle.ui.CreateCircleFragment
import com.xiaojinzi.component.anno.RouterAnno
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@RouterAnno(hostAndPath = "circle/create")
class CreateCircleActivity : Hilt_CreateCircleActivity() {

    override fun getLayoutId(): Int = R.layout.create_circle_activity

    override fun onContentReady(savedInstanceState: Bundle?) {
        setupToolbarById(R.id.toolbar)

        // A new fragment is added only on a fresh start, so recreation does not replace the
        // fragment already in the container.
        if (savedInstanceState == null) {
            replaceFragmentView(R.id.container, CreateCircleFragment())
        }
    }

    /**
     * Handles the up button on the action bar like the back button.
     * @return always true.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
