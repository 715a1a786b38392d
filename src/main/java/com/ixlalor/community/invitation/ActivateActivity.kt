/*
 * Hosts the activation screen by placing a new ActivateFragment into the container view when the
 * activity is first created.
 */
package com.ixlalor.community.invitation

import android.os.Bundle
import androidx.fragment.app.commit
import com.xiaojinzi.component.anno.RouterAnno
import dagger.hilt.android.AndroidEntryPoint
import app.invitation.ActivateFragment

@AndroidEntryPoint
@RouterAnno(hostAndPath = "activate/activity")
class ActivateActivity : Hilt_ActivateActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activate_activity)
        // This runs only on a fresh start; after recreation the fragment manager restores the
        // existing fragment, and replacing it again would discard its state.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                setReorderingAllowed(true)
                replace(R.id.container, ActivateFragment())
            }
        }
    }

}
