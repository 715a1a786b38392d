package com.ixlalor.community.circle

import android.os.Bundle
import util.setupToolbarById
import circle.ui.CircleDisplayListFragment
import com.xiaojinzi.component.anno.RouterAnno
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@RouterAnno(hostAndPath = "circle/displayList")
class CircleAllListActivity : Hilt_CircleAllListActivity() {

    override val layoutId: Int
        get() = R.layout.activity_circle_display_list

    /**
     * The list fragment gets no arguments.
     */
    override val fragmentArgs: Bundle?
        get() = null

    override val containerId: Int
        get() = R.id.container

    override val fragmentClass: Class<CircleDisplayListFragment>
        get() = CircleDisplayListFragment::class.java

    /**
     * The toolbar is set up before the base class continues its content setup.
     */
    override fun onContentReady(savedInstanceState: Bundle?) {
        setupToolbarById(R.id.toolbar)
        super.onContentReady(savedInstanceState)
    }

}
