package app.publisher.ui

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.widget.ImageButton
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LifecycleOwner
import app.article.ArticleEditListener
import app.base.BaseApp
import app.explore.listener.VideoFullScreenListener
import app.model.Attachment
import com.ixlalor.community.common.ui.custommedia.JZMediaExo
import com.ixlalor.community.common.ui.view.VideoPlayerView
import com.ixlalor.community.publisher.R
import post.VideoPlayerListener
import java.util.WeakHashMap

/**
 * 视频播放器数据绑定工具
 *
 * 提供视频播放器的数据绑定,包括:
 * - 视频加载和播放配置
 * - 全屏/预览模式切换监听
 * - 播放控制按钮状态
 */
@SuppressLint("StaticFieldLeak")
object VideoBindings {
    /**
     * Loaded once from the application context when the object is first used, and then shared by
     * every binding.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private val placeHolderDrawable: Drawable? = ContextCompat.getDrawable(
        BaseApp.instance, R.drawable.bg_default_image_place_holder
    )

    private val previewCallbacks =
        WeakHashMap<Observable, Observable.OnPropertyChangedCallback>()

    /**
     * 绑定视频播放器
     * @param player 视频播放器视图
     * @param attachment 附件数据
     * @param owner 生命周期所有者
     * @param listener 编辑状态监听器
     */
    @JvmStatic
    fun bindVideoPlayer(
        player: VideoPlayerView,
        attachment: Attachment?,
        owner: LifecycleOwner,
        listener: ArticleEditListener?
    ) {
        // 预览状态变为 true 时, 解除视频屏蔽并清除编辑框的焦点.
        attachment?.let { attach ->
            if (!attach.previewVisible.get()) {
                // Added only while the preview is hidden. It reacts only when the value turns
                // true, which unblocks the video and clears editor focus. It replaces the one
                // from an earlier bind.
                attach.previewVisible.addOnPropertyChangedCallback(object :
                    Observable.OnPropertyChangedCallback() {
                    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                        if (sender is ObservableBoolean) {
                            if (sender.get()) {
                                player.blockVideo = false
                                listener?.clearFocus()
                            }
                        }
                    }
                }.also { callback ->
                    previewCallbacks.put(attach.previewVisible, callback)
                        ?.let { attach.previewVisible.removeOnPropertyChangedCallback(it) }
                })
            }

            // Entering full screen hands this player to the listener. Leaving passes null, so the
            // listener no longer holds it.
            player.videoPlayerFullScreenListener = object : VideoFullScreenListener {
                override fun onFullscreenStart() {
                    listener?.onPlayerReleased(player)
                }

                override fun onFullscreenEnd() {
                    listener?.onPlayerReleased(null)
                }
            }

            player.videoPlayStateListener = object : VideoPlayerListener {
                // Each play or pause change is forwarded with this player and the new playing
                // state.
                override fun onPlaybackChanged(videoPlayerView: VideoPlayerView, playing: Boolean) {
                    listener?.onFullscreenChanged(player, playing)
                }

            }

            // The player observes the owner's lifecycle so it receives lifecycle events. setUp
            // then points it at the local URI, with JZMediaExo as the media engine.
            owner.lifecycle.addObserver(player)
            player.setUp(attach.localAttachmentInfo.uri.toString(),
                null,
                0, JZMediaExo::class.java)
        }
    }

    @JvmStatic
    fun bindPrimaryButtonEnabled(btn: ImageButton, isEnable: Boolean?) {
        // A null state leaves the button enabled. The two bindings below follow the same rule.
        btn.isEnabled = isEnable ?: true
    }

    @JvmStatic
    fun bindSecondaryButtonEnabled(btn: ImageButton, isEnable: Boolean?) {
        btn.isEnabled = isEnable ?: true
    }

    @JvmStatic
    fun bindTertiaryButtonEnabled(btn: ImageButton, isEnable: Boolean?) {
        btn.isEnabled = isEnable ?: true
    }
}
