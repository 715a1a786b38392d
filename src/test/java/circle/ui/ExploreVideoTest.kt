/*
 * Seeds a video post into the shared store, finds its card in the Explore feed and checks the
 * player's size and place above the like button. It then taps play and waits for the player to
 * reach the preparing state as the current player with the seeded URL. The attachment is
 * registered in store.attachments before publish refers to its id. The finally block releases all
 * players and deletes the post.
 */
package circle.ui

import android.os.Looper
import android.view.View
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import app.card.HomeUiItem
import app.model.CircleArticle
import cn.jzvd.Jzvd
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixlalor.community.circle.R
import com.ixlalor.community.circle.ui.fragment.CircleHomeFragment
import com.ixlalor.community.common.ui.view.VideoPlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.Screen
import start.described
import start.SharedServer
import stubs.server.Attachment
import java.time.Duration

/**
 * Explore: a video post in the feed starts its player when tapped. Robolectric gives a TextureView no
 * surface, so the player gets as far as preparing the video and no frame is decoded.
 */
@RunWith(RobolectricTestRunner::class)
class ExploreVideoTest {
    private val store = SharedServer.server.store

    @Test
    fun tappingPlayStartsTheVideo() {
        val post = synchronized(store) {
            // Fields are passed by position; the URL under store.url/upload is the one the player
            // must later load.
            val clip = Attachment(store.nextId(), 2L, "waves.mp4", 2048, 2, "${store.url}/upload/waves.mp4", 640, 360)
            store.attachments[clip.id] = clip
            store.publish(store.user(2), 2, null, "", "Waves at the pier", listOf(clip.id))
        }
        try {
            val home = Screen.main().childFragmentManager.fragments.first { it is CircleHomeFragment } as CircleHomeFragment
            val list = home.childFragmentManager.fragments.first { it is ExploreFragment }.requireView().findViewById<RecyclerView>(R.id.list)
            // Recomputed on each call, so it follows the post if newer items shift it; -1 until
            // the post is listed.
            fun index() = (list.adapter as BaseQuickAdapter<*, *>).data.indexOfFirst { ((it as HomeUiItem<*>).data as? CircleArticle)?.id == post.id }
            Screen.until("post listed") { index() >= 0 }
            list.scrollToPosition(index())
            // Advancing the looper 50 ms each poll lets the scroll lay out the card.
            Screen.until("card shown") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); list.findViewHolderForAdapterPosition(index()) != null }
            val card = list.findViewHolderForAdapterPosition(index())!!.itemView
            val player = Screen.all<VideoPlayerView>(card).first()
            assertEquals(View.VISIBLE, player.visibility)
            // the player is a 16:9 picture above the card's like button, not a bar under it
            fun top(v: View) = IntArray(2).also { v.getLocationInWindow(it) }[1]
            val like = Screen.all<ImageButton>(card).first { it.isShown }
            // For a 640 px wide player the height must be at least 320, and the like button's top
            // must sit at or below the player's bottom.
            assertTrue(player.height >= player.width / 2 && top(like) >= top(player) + player.height)
            player.described(player.context.getString(R.string.nova_community_player_play))!!.performClick()
            // Both must hold: the preparing state and this view being the static current player.
            Screen.until("player started") { player.state == Jzvd.STATE_PREPARING && Jzvd.CURRENT_JZVD === player }
            assertEquals("${store.url}/upload/waves.mp4", player.jzDataSource.currentUrl.toString())
        } finally {
            // Releases the static current player so it does not carry over into later tests.
            Jzvd.releaseAllVideos()
            synchronized(store) { store.deleteArticle(post) }
        }
    }
}
