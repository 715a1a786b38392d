/*
 * Shows the circle display list at route circle/displayList by placing CircleDisplayListFragment,
 * with no arguments, in the layout's container.
 */
package com.ixlalor.community.circle

import android.os.Bundle
import app.util.setupToolbarById
import circle.ui.CircleDisplayListFragment
import com.xiaojinzi.component.anno.RouterAnno
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@RouterAnno(hostAndPath = "circle/displayList")
class CircleAllListActivity : Hilt_CircleAllListActivity() {

    override fun getLayoutId(): Int = R.layout.activity_circle_display_list

    override fun getFragmentArgs(): Bundle? = null

    override fun getContainerId(): Int = R.id.container

    override fun getFragmentClass(): Class<CircleDisplayListFragment> = CircleDisplayListFragment::class.java

    /**
     * The toolbar is set up before the base implementation runs.
     */
    override fun onContentReady(savedInstanceState: Bundle?) {
        setupToolbarById(R.id.toolbar)
        super.onContentReady(savedInstanceState)
    }

}
