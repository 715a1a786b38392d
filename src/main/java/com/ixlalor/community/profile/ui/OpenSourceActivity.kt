/*
 * Routed screen at profile/openSource that reads the asset open_source_licenses.txt as UTF-8 on an
 * IO coroutine in lifecycleScope, then shows it in the content TextView on the main thread.
 */
package com.ixlalor.community.profile.ui

import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.util.setupToolbarById
import com.ixlalor.community.common.architecture.BaseActivity
import com.ixlalor.community.profile.R
import com.xiaojinzi.component.anno.RouterAnno
import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@RouterAnno(
    hostAndPath = "profile/openSource"
)
class OpenSourceActivity : BaseActivity() {
    override fun afterInitView(savedInstanceState: Bundle?) {
        setupToolbarById(R.id.toolbar)

        lifecycleScope.launch(Dispatchers.IO) {
            val inputStream = assets.open("open_source_licenses.txt")
            val content = StringBuilder()
            val reader = BufferedReader(InputStreamReader(inputStream, StandardCharsets.UTF_8))
            var line: String?
            while (reader.readLine().also { line = it } != null) {
                content.append(line).append("\n")
            }
            reader.close()

            withContext(Dispatchers.Main) {
                // The read may finish after the user leaves, so the view update is skipped then.
                if (!isFinishing && !isDestroyed) {
                    findViewById<TextView>(R.id.content).text = content.toString()
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_open_source

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
