/*
 * Holds data-binding adapters and view setup helpers. One binds a video player from url, cover and
 * caption and ties it to a lifecycle. Another sets click listeners only when one is given. A third
 * adds a pager-adapter callback that commits an extra transaction on resume. The last adds a
 * RecyclerView listener that releases global video playback when the playing row detaches.
 */
package com.ixlalor.community.common.ui

import android.view.View
import androidx.databinding.BindingAdapter
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import cn.jzvd.Jzvd
import com.ixlalor.community.common.ui.custommedia.JZMediaExo
import com.ixlalor.community.common.ui.view.VideoPlayerView
import app.util.AppLogger

@BindingAdapter(
    "url",
    "cover",
    "caption",
    "jzvdLifeCycleOwner",
    requireAll = false
)
/**
 * Because requireAll is false, any attribute may be missing. The cover and source are set only
 * when non-null, and the player is added as an observer of the given owner's lifecycle.
 */
fun VideoPlayerView.bindVideoPlayer(
    url: String?,
    cover: String?,
    caption: String?,
    lifecycleOwner: LifecycleOwner
) {
    cover?.let { setPoster(it) }
    url?.let { setUp(it, caption, 0, JZMediaExo::class.java) }
    lifecycleOwner.lifecycle.addObserver(this)
}

@BindingAdapter("onClick", requireAll = false)
fun View.setClickListenerOrIgnore(listener: View.OnClickListener?) {
    // A null listener leaves any listener already on the view in place instead of clearing it.
    listener?.let { setOnClickListener(it) }
}

/**
 * When a page fragment is moved to RESUMED, an empty transaction is committed at once after the
 * adapter's, so the fragment manager settles the new state. Other states keep the default behaviour.
 */
fun FragmentStateAdapter.setFragmentDetachPolicy() {
    registerFragmentTransactionCallback(object :
        FragmentStateAdapter.FragmentTransactionCallback() {
        override fun onFragmentMaxLifecyclePreUpdated(
            fragment: Fragment,
            maxLifecycleState: Lifecycle.State
        ): FragmentStateAdapter.FragmentTransactionCallback.OnPostEventListener {
            return if (maxLifecycleState == Lifecycle.State.RESUMED) {
                FragmentStateAdapter.FragmentTransactionCallback.OnPostEventListener {
                    fragment.parentFragmentManager.beginTransaction().commitNow()
                }
            } else super.onFragmentMaxLifecyclePreUpdated(fragment, maxLifecycleState)
        }
    })
}

/**
 * When a row leaves the window, its video_view is compared by URL against the player Jzvd
 * currently tracks as current.
 */
fun RecyclerView.setVideoRecyclingListener() {
    addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewAttachedToWindow(view: View) {
        }

        override fun onChildViewDetachedFromWindow(view: View) {
            val player = view.findViewById<View>(R.id.video_view)
            AppLogger.errorWithTag("JZVD", "onChildViewDetachedFromWindow ${player?.javaClass}")
            if (player is Jzvd) {
                // CURRENT_JZVD is a static reference. When it is null, no playback is current and
                // nothing is released.
                val jzvd = Jzvd.CURRENT_JZVD
                if (jzvd != null) {
                    // release playback when the detached player holds the current source, unless in screen mode 1
                    if (player.jzDataSource != null &&
                        jzvd.jzDataSource != null &&
                        player.jzDataSource.containsTheUrl(jzvd.jzDataSource?.getCurrentUrl())
                    ) {
                        if (jzvd.screen != 1) {
                            Jzvd.releaseAllVideos()
                        }
                    }
                }
            }
        }
    })
}
