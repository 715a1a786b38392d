/*
 * Shows the user's joined circles plus a create entry in a RecyclerView. Each row's holder is
 * chosen from the item's createType, and the adapter itself is passed to each holder as the click
 * listener. Circle clicks and the create entry navigate through Router and log analytics. The
 * first bind of each circle logs one impression. The Context used for navigation is captured when
 * a holder is created, so navigation needs at least one holder to have been created.
 */
package app.circle.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.Analytics
import app.explore.listener.ArticleCounter
import app.model.CircleInfo
import app.model.CircleJoinedData
import circle.viewholder.BaseCircleViewHolder
import circle.viewholder.CreateCircleViewHolder
import circle.viewholder.FollowingCircleViewHolder
import com.xiaojinzi.component.impl.Router

class CircleListAdapter : RecyclerView.Adapter<BaseCircleViewHolder<*>>(),
    ArticleCounter {
    /**
     * Set in onCreateViewHolder; reading it before any holder exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    private val circles: MutableList<CircleJoinedData> = ArrayList()
    /**
     * Holds the circle ids already logged as impressed. It is never cleared, so rebinding or
     * scrolling back to the same circle in this adapter logs nothing new.
     */
    private val impressedIds = mutableSetOf<Long>()

    fun openCircle(circleId: Long) {
        Router.with(context)
            .hostAndPath("circle/plaza")
            .putLong("key_circle_id", circleId)
            .forward()
    }
    override fun onBindViewHolder(holderMine: BaseCircleViewHolder<*>, position: Int) {
        holderMine.bind(
            circles[position] to position
        )

        val circle = circles[position].circleJoinedDTO ?: return
        // add returns true only the first time an id is seen; for example, binding circle 7 twice
        // logs one impression.
        if (impressedIds.add(circle.id)) {
            Analytics.trackEvent("circle_impression") {
                putString("screen_name","Homepage_MyCircleDetails")
                putObject("circle_id",circle.id)
                putObject("circle_name",circle.name)
                // Position is reported 1-based, so the third row logs 3.
                putObject("position",holderMine.absoluteAdapterPosition+1)
                putString("module","My Circle Top Section")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseCircleViewHolder<*> {
        context = parent.context
        return when (viewType) {
            1 -> FollowingCircleViewHolder(parent, this)
            2 -> CreateCircleViewHolder(parent, this)
            else -> FollowingCircleViewHolder(parent, this)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setCircles(list: List<CircleJoinedData>?) {
        // Null or empty input returns early, so the previously shown circles stay in place.
        if (list == null || list.isEmpty()) return
        circles.clear()
        circles.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCircleClick(circleJoinedDTO: CircleInfo, position: Int) {
        openCircle(circleId = circleJoinedDTO.id)

        Analytics.trackEvent("circle_detail_entry") {
            putString("screen_name","Homepage_MyCircleDetails")
            putObject("circle_id", circleJoinedDTO.id)
            putObject("circle_name", circleJoinedDTO.name)
            putString("entry_position","MyCircleDetails_MyCircleSection")
            putObject("position",position+1)
        }
    }

    override fun clear() {
        Router.with(context)
            .hostAndPath("circle/create")
            .forward()
        Analytics.trackEvent("create_circle_entry") {
            putString("screen_name","Homepage_MyCircleDetails")
        }
    }

    override fun getItemCount(): Int {
        return circles.size
    }
    override fun getItemViewType(position: Int): Int {
        return circles[position].createType
    }

}
