/*
 * Routed Hilt entry point at web_browser/activity. It gives its base class WebBrowserFragment, the
 * activity_browser layout and the container id, and passes no fragment arguments.
 */
package com.ixlalor.community.common.ui

import android.os.Bundle
import app.base3.BaseFragment
import com.xiaojinzi.component.anno.RouterAnno
import dagger.hilt.android.AndroidEntryPoint
import app.community.report.WebBrowserFragment

@AndroidEntryPoint
@RouterAnno(hostAndPath = "web_browser/activity")
class WebBrowser : Hilt_WebBrowser() {

    override fun getFragmentClass(): Class<out BaseFragment<*>> {
        return WebBrowserFragment::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_browser
    }

    override fun getFragmentArgs(): Bundle? {
        return null
    }

    override fun getContainerId(): Int {
        return R.id.container
    }
}
