package app.comment

import com.ixlalor.community.circle.R

/**
 * Represents items in the circle list; currently only circle requests.
 */
sealed class CircleListItem {
    abstract val layoutId: Int

    /**
     * Wraps one circle request and renders it with the request row layout.
     */
    data class RequestItem(val circleRequest: CircleRequest) : CircleListItem() {
        override val layoutId: Int get() = R.layout.circle_request_item
    }
}
