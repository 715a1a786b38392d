/*
 * Shows the greeting screen for a JoinCharts passed in the launching intent. It records
 * "already_logged" as true in DataStore and hands the charts to GreetingFragment as bundle
 * arguments.
 */
package com.ixlalor.community.invitation

import android.os.Bundle
import androidx.fragment.app.commit
import androidx.fragment.app.replace
import com.xiaojinzi.component.anno.RouterAnno
import dagger.hilt.android.AndroidEntryPoint
import app.datastore.DataStore
import app.invitation.GreetingFragment
import app.model.JoinCharts
import app.model.toBundle

@AndroidEntryPoint
@RouterAnno(hostAndPath = "invitation/greeting")
class GreetingActivity : Hilt_GreetingActivity() {

    private lateinit var mJoinCharts: JoinCharts

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.greeting_activity)
        // The extra is required: if the intent lacks it, creation fails with an
        // IllegalStateException.
        mJoinCharts = intent.getParcelableExtra<JoinCharts>("key-join-charts")
            ?: throw IllegalStateException("JoinCharts should not be null!")
        // This write runs on every creation, including after recreation, not only on the first
        // launch.
        DataStore.putValue("already_logged", true)

        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                setReorderingAllowed(true)
                replace<GreetingFragment>(R.id.container, args = mJoinCharts.toBundle())
            }
        }
    }

}
