/*
 * Drives an ExoPlayer on behalf of a Jzvd view. prepare() builds a fresh player for the data
 * source's current URL, sets looping and any saved surface, and starts playback; the
 * Player.Listener callbacks then report ready, ended, error and size changes back to the Jzvd. The
 * first available SurfaceTexture is kept in the shared SAVED_SURFACE and triggers prepare(); later
 * textures are swapped for the saved one so the video keeps its surface.
 */
package com.ixlalor.community.common.ui.custommedia

import android.graphics.SurfaceTexture
import android.os.Handler
import android.os.Looper
import android.view.Surface
import app.media.MediaPlayerManager
import cn.jzvd.JZMediaInterface
import cn.jzvd.Jzvd
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.video.VideoSize

/**
 * Plays a Jzvd's source with ExoPlayer, through the app's media sources (HLS, and the caching proxy
 * for remote files), and reports the player's state back to the Jzvd.
 */
class JZMediaExo(jzvd: Jzvd) : JZMediaInterface(jzvd), Player.Listener {

    private var player: ExoPlayer? = null
    /**
     * Makes onPrepared fire once per prepare, not on each return to READY after buffering or
     * seeking.
     */
    private var prepared = false

    override fun prepare() {
        // release() clears SAVED_SURFACE, so it is read first and restored after the old player is
        // torn down.
        val savedSurface = SAVED_SURFACE
        release()
        SAVED_SURFACE = savedSurface
        handler = Handler(Looper.getMainLooper())
        val context = jzvd.context
        val exoPlayer = ExoPlayer.Builder(context).build()
        player = exoPlayer
        prepared = false
        exoPlayer.addListener(this)
        val url = jzvd.jzDataSource.currentUrl.toString()
        exoPlayer.setMediaSource(MediaPlayerManager.getInstance().createMediaSource(context, url))
        exoPlayer.repeatMode = if (jzvd.jzDataSource.looping) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
        SAVED_SURFACE?.let { exoPlayer.setVideoSurface(Surface(it)) }
        exoPlayer.prepare()
        exoPlayer.playWhenReady = true
    }

    override fun start() {
        player?.playWhenReady = true
    }

    override fun pause() {
        player?.playWhenReady = false
    }

    /**
     * Reports the play request, so it is true while buffering too.
     */
    override fun isPlaying(): Boolean = player?.playWhenReady == true

    override fun seekTo(time: Long) {
        player?.seekTo(time)
    }

    override fun release() {
        player?.let {
            it.removeListener(this)
            it.release()
        }
        player = null
        SAVED_SURFACE = null
    }

    override fun getCurrentPosition(): Long = player?.currentPosition ?: 0L

    /**
     * An unknown duration, which ExoPlayer gives as a negative value, becomes 0.
     */
    override fun getDuration(): Long = player?.duration?.takeIf { it > 0 } ?: 0L

    override fun setVolume(leftVolume: Float, rightVolume: Float) {
        // One volume from the two channels, e.g. 1.0 and 0.0 give 0.5.
        player?.volume = (leftVolume + rightVolume) / 2
    }

    override fun setSpeed(speed: Float) {
        player?.setPlaybackSpeed(speed)
    }

    override fun setSurface(surface: Surface?) {
        player?.setVideoSurface(surface)
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_READY -> if (!prepared) {
                prepared = true
                jzvd.onPrepared()
            }
            Player.STATE_ENDED -> jzvd.onCompletion()
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        jzvd.onError(1000, error.errorCode)
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        jzvd.onVideoSizeChanged(videoSize.width, videoSize.height)
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        if (SAVED_SURFACE == null) {
            SAVED_SURFACE = surface
            prepare()
        } else {
            // A new texture view takes the saved texture, so the picture continues without
            // preparing again.
            jzvd.textureView.setSurfaceTexture(SAVED_SURFACE!!)
        }
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
    }

    /**
     * Returning false keeps the texture alive after its view goes, so it can be reattached.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean = false

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }
}
