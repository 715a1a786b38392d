/*
 * Shows the invited-records list by hosting InvitedRecordFragment under a toolbar whose up arrow
 * behaves like back.
 */
package com.ixlalor.community.invitation

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.commit
import com.xiaojinzi.component.anno.RouterAnno
import dagger.hilt.android.AndroidEntryPoint
import app.invitation.InvitedRecordFragment

@AndroidEntryPoint
@RouterAnno(hostAndPath = "invitation/record")
class InvitedRecordActivity : Hilt_InvitedRecordActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.invited_record_activity)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // This is skipped after recreation because the fragment manager restores the fragment
        // already in the container.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                setReorderingAllowed(true)
                replace(R.id.container, InvitedRecordFragment())
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Routes the toolbar's up arrow to the same back handling and returns true to mark the
        // event as handled.
        onBackPressed()
        return true
    }

}
