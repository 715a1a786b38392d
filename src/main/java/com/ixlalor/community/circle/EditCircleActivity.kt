/*
 * Shows the edit-circle screen at route circle/edit: it sets up the toolbar and, on a fresh start,
 * puts an EditCircleFragment in the container carrying the cover URI and description from the
 * intent.
 */
package com.ixlalor.community.circle

import android.os.Bundle
import app.util.replaceFragmentView
import app.util.setupToolbarById
import circle.ui.EditCircleFragment
import com.xiaojinzi.component.anno.RouterAnno
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@RouterAnno(hostAndPath = "circle/edit")
class EditCircleActivity : Hilt_EditCircleActivity() {

    override fun getLayoutId(): Int = R.layout.edit_circle_activity

    override fun onContentReady(savedInstanceState: Bundle?) {
        setupToolbarById(R.id.toolbar)

        if (savedInstanceState == null) {
            replaceFragmentView(R.id.container,
                EditCircleFragment().apply {
                    // Both extras are copied under the same keys; a missing extra is stored as
                    // null rather than left out.
                    arguments = Bundle().apply {
                        putString("key_cover_uri", intent.getStringExtra("key_cover_uri"))
                        putString("key_circle_description", intent.getStringExtra("key_circle_description"))
                    }
                })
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
