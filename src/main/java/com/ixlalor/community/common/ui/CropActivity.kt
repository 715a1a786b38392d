/*
 * Routed screen at crop/activity that shows CropFragment under a toolbar whose up arrow acts as
 * back.
 */
package com.ixlalor.community.common.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.xiaojinzi.component.anno.RouterAnno
import app.community.report.CropFragment

@RouterAnno(hostAndPath = "crop/activity")
class CropActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.crop_activity)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The fragment is added only on first creation. After recreation the fragment manager
        // restores CropFragment itself, and replacing it again would drop that restored instance.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, CropFragment())
                .commit()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
