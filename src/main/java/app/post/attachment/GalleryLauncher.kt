package app.post.attachment

import android.app.Activity
import android.view.View
import app.analytics.Analytics
import app.model.AttachmentInfo as AttachmentInfoDTO
import app.model.CircleArticle
import com.xiaojinzi.component.impl.Router
import java.util.ArrayList

/**
 * Launches the gallery page for browsing attachment images.
 *
 * Packs the attachment list, current index, and configuration into the
 * route and logs a "thread_pics_click" event.
 */
object GalleryLauncher {

    /**
     * Opens the image gallery with the given configuration.
     *
     * @param activity The host activity.
     * @param sharedElement The clicked view.
     * @param list The full attachment list to browse.
     * @param position The initial selected position (0-based).
     * @param features Feature flags passed to the gallery.
     * @param requestCode If -1 (default), forwards without a request code; otherwise forwards with it.
     */
    fun open(
        activity: Activity,
        sharedElement: View,
        list: List<AttachmentInfoDTO>?, circleArticle: CircleArticle?,
        sourceType: String?,
        position: Int,
        features: Int,
        requestCode: Int = -1
    ) {
        val builder = Router.with(activity)
            .hostAndPath("gallery/activity")

        // When list is null, no "image_list" extra is put and "expand_count" is 0.
        if (list != null) {
            // ArrayList required for putParcelableArrayList.
            val data = ArrayList<AttachmentInfoDTO>(list.size).apply {
                addAll(list)
            }
            builder.putParcelableArrayList("image_list", data)
        }
        val navigator = builder.putString("transition_name_prefix", "image_")
            .putInt("image_Index", position)
            .putInt("expand_count", list?.size ?: 0)
            .putInt("features", features)
        // Only -1 means no request code, so 0 or any other value starts the gallery with
        // requestCode.
        if (requestCode == -1) navigator.forward() else navigator.requestCode(requestCode).forward()
        // The event is tracked after forward(), on both branches.
        Analytics.trackEvent("thread_pics_click"){
            putObject("screen_name", sourceType)
            // The category is "Moment" only when isMoment is true; a null article reports
            // "Article".
            putString("thread_category", if(circleArticle?.isMoment == true) "Moment" else "Article")
            putObject("thread_id", circleArticle?.articleKey)
            putObject("title", circleArticle?.title)
            putObject("circle_id", circleArticle?.circleId)
            putObject("circle_name", circleArticle?.circle?.name)
            // The position is reported 1-based, so index 0 is logged as 1.
            putObject("position", position.let { it+1 })

        }

    }
}
