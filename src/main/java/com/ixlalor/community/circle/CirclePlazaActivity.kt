/*
 * Shows the circle plaza at route circle/plaza. preSetup reads the circle id from the intent and
 * logs a circle_view event with it, and getFragmentArgs then passes that id to
 * CirclePlazaFragment.
 */
package com.ixlalor.community.circle

import android.os.Bundle
import app.analytics.Analytics
import circle.ui.CirclePlazaFragment
import com.xiaojinzi.component.anno.RouterAnno
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@RouterAnno(hostAndPath = "circle/plaza")
class CirclePlazaActivity : Hilt_CirclePlazaActivity() {

    override fun getContainerId(): Int = R.id.container
    override fun getFragmentClass(): Class<CirclePlazaFragment> = CirclePlazaFragment::class.java

    override fun getLayoutId(): Int = R.layout.circle_plaza_activity

    override fun getFragmentArgs(): Bundle = Bundle().apply {
            if (circleId != -1L) {
                putLong("key_circle_id", circleId)
            }
        }

    /**
     * A value of -1 means no id was supplied; getFragmentArgs then leaves key_circle_id out,
     * though the analytics event still records -1.
     */
    private var circleId: Long = -1L

    override fun preSetup() {
        circleId = intent.getLongExtra("key_circle_id", -1L)
        Analytics.logEvent("circle_view") {
            putString("screen_name", "Circle_CircleDetails")
            putObject("circle_id", circleId)
        }
    }
}
