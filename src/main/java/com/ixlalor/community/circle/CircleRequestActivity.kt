/*
 * Shows the circle join-request list at route circle/join_apply. preSetup copies the circle id,
 * apply id and circle name from the intent, and getFragmentArgs forwards them to
 * CircleRequestListFragment. onContentReady then makes the toolbar the action bar with an up
 * button.
 */
package com.ixlalor.community.circle

import android.os.Bundle
import circle.ui.CircleRequestListFragment
import com.xiaojinzi.component.anno.RouterAnno
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@RouterAnno(hostAndPath = "circle/join_apply")
class CircleRequestActivity : Hilt_CircleRequestActivity() {

    companion object {}

    override fun getLayoutId(): Int = R.layout.circle_request_activity
    override fun getContainerId(): Int = R.id.container
    override fun getFragmentClass(): Class<CircleRequestListFragment> = CircleRequestListFragment::class.java
    private var circleId: Long = 0L
    private var applyId: Long = 0L
    private var circleName: String? = null
    /**
     * Zero ids and a null name count as absent and are left out of the bundle, so the fragment
     * sees only the non-zero values and the name the intent supplied.
     */
    override fun getFragmentArgs() = Bundle().apply {
            if (circleId != 0L) {
                putLong("key_circle_id", circleId)
            }
            if (applyId != 0L) {
                putLong("key_circle_apply_id", applyId)
            }
            circleName?.let {
                putString("key_circle_name", it)
            }
        }

    override fun onContentReady(savedInstanceState: Bundle?) {
        super.onContentReady(savedInstanceState)
        setSupportActionBar(binding?.root?.findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun preSetup() {
        super.preSetup()
        circleId = intent.getLongExtra("key_circle_id", 0L)
        applyId = intent.getLongExtra("key_circle_apply_id", 0L)
        circleName = intent.getStringExtra("key_circle_name")
    }
}
