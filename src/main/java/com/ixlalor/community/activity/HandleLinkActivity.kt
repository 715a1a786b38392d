/*
 * Routes an incoming link intent to LinkUtils and closes itself once the handler calls back. The
 * link is looked up in a fixed order: a JSON "body" string extra with a "link" field, then the
 * intent's data URI, then a Parcelable "link" extra, then a String "link" extra. Whenever a source
 * yields a link, it is handed to LinkUtils.handleUri or handleUriString along with a callback that
 * calls finish(). When the chosen source has no usable link, the activity finishes straight away.
 */
package com.ixlalor.community.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import org.json.JSONObject
import app.util.AppLogger
import app.util.LinkUtils

class HandleLinkActivity : AppCompatActivity() {

    companion object{
        private const val TAG = "HandleLinkActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置屏幕方向为竖屏，8.0系统除外
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        AppLogger.debugWithTag(TAG, "onCreate")
        // Errors thrown while handling the intent are logged here instead of crashing onCreate.
        try {
            val currentIntent = intent ?: return
            handleLinkIntent(currentIntent)
        } catch (e: Exception) {
            AppLogger.errorWithThrowable(TAG, "Handle intent error!", e)
        }
    }

    /**
     * A non-null "body" extra decides the branch by itself, so the URI and "link" extras are only
     * read when "body" is absent.
     */
    private fun handleLinkIntent(intent: Intent) {
        // 首先取出 body 中的信息
        var link = try {
            intent.getStringExtra("body")
        } catch (e: Exception) {
            return
        }
        if (link != null) {
            try {
                // Malformed JSON throws here; the catch below logs it and finishes the activity.
                val json = JSONObject(link)

                // optString returns an empty string when the field is missing, so a body such as
                // {} reaches the finish() branch.
                val linkStr = json.optString("link") // 读取到 link 字段的值
                if (linkStr.isNotEmpty()) {
                    LinkUtils.handleUriString(this, linkStr) {
                        // 在处理完之后关闭当前页面
                        finish()
                    }
                } else {
                    finish()
                }
            } catch (e: Exception) {
                AppLogger.errorWithThrowable(TAG, null, e)
                finish()
            }
        } else {
            // 首先取出 intent 携带的 uri
            var uri: Uri? = intent.data
            if (uri == null) {
                // The "link" key is tried here as a Parcelable Uri, and further down as a plain
                // String.
                uri = intent.getParcelableExtra("link")
            }

            if (uri != null) {
                LinkUtils.handleUri(this, uri) {
                    // 在处理完之后关闭当前页面
                    finish()
                }
            } else {
                link = try {
                    intent.getStringExtra("link")
                } catch (e: Exception) {
                    return
                }
                if (link != null) {
                    LinkUtils.handleUriString(this, link) {
                        // 在处理完之后关闭当前页面
                        finish()
                    }
                } else {
                    finish()
                }
            }
        }
    }
}
