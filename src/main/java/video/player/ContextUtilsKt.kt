/*
 * Follows the ContextWrapper chain through baseContext until it finds an Activity. It returns null
 * when the chain ends or reaches a context that is not a wrapper.
 */
package video.player

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

fun Context.getActivity(): Activity? {
  var context: Context? = this
  while(true) {
    when(context) {
      is Activity -> return context
      is ContextWrapper -> context = context.baseContext
      else -> break
    }
    if(context == null) break
  }
  return null
}
