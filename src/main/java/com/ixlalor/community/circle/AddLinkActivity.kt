/*
 * Hosts AddLinkFragment under the router path circle/addLink. The overrides give the base activity
 * its layout, its container view id and the fragment class, and supply no fragment arguments.
 */
package com.ixlalor.community.circle

import android.os.Bundle
import app.base3.BaseFragment
import com.ixlalor.community.common.architecture.BaseFragmentActivity
import circle.ui.AddLinkFragment
import com.xiaojinzi.component.anno.RouterAnno
import dagger.hilt.android.AndroidEntryPoint

/**
 * Add link activity contains an [AddLinkFragment].
 *
 */
@RouterAnno(
    hostAndPath = "circle/addLink"
)
@AndroidEntryPoint
class AddLinkActivity : Hilt_AddLinkActivity() {

    override fun getLayoutId(): Int = R.layout.add_link_activity

    override fun getFragmentArgs(): Bundle? = null

    override fun getContainerId(): Int = R.id.container

    override fun getFragmentClass(): Class<out BaseFragment<*>> = AddLinkFragment::class.java
}
