package app.util

import app.base.BaseApp
import com.ixlalor.community.common.R

/** An expired session: log the user out and say so. */
fun onTokenInvalid(e: Exception) = handleTokenInvalid()

fun Throwable.onTokenInvalid() = handleTokenInvalid()

/** The exception's message, or the generic server-error text when it has none. */
fun Throwable?.messageOrDefault(): String =
    this?.message?.takeUnless { it.isEmpty() }
        ?: BaseApp.instance.getString(R.string.nova_community_message_server_error)

@JvmName("messageOrDefaultOf")
fun messageOrDefault(e: Throwable?): String = e.messageOrDefault()
