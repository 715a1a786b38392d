package com.ixlalor.community.common.ui.view

import android.content.Context
import android.media.AudioManager
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.base.BaseApp
import app.explore.listener.VideoFullScreenListener
import app.util.AppLogger
import app.util.SoftInputUtils
import app.util.findActivity
import app.util.loadImage
import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd
import cn.jzvd.R as JzvdR
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.ixlalor.community.common.ui.R
import com.ixlalor.community.common.ui.widget.PlayAndPauseView
import com.ixlalor.community.common.ui.widget.VolumeView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import p4.a_2
import p4.p_2
import post.VideoPlayerListener

class VideoPlayerView : JzvdStd,LifecycleEventObserver {
    private val logTag = "JZVD_VideoPlayerView"
    private var fullScreenListener: VideoFullScreenListener? = null
    private var playStateListener: VideoPlayerListener? = null

    private lateinit var bottomController: FrameLayout
    private lateinit var volumeView: VolumeView
    private lateinit var playAndPauseView: PlayAndPauseView
    private lateinit var loadingView: CircularProgressIndicator

    /**
     * This is true only while q is 1, 3 or 5, and it is the value every playback listener
     * receives.
     */
    private val playState get() = q == 1 || q == 3 || q == 5

    private var savedVolume = 100f
    private var audioFocusRequested = false
    var blockVideo = false

    private fun notifyPlayStateListener() {
        playStateListener?.onPlaybackChanged(this, playState)
    }

    constructor(context: Context?) : super(context)

    override fun getLayoutId(): Int {
        return R.layout.layout_video_player_view
    }


    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    var videoPlayStateListener: VideoPlayerListener?
        get() = playStateListener
        set(videoPlayerListener) {
            playStateListener = videoPlayerListener
        }

    var videoPlayerFullScreenListener: VideoFullScreenListener?
        get() = fullScreenListener
        set(videoFullScreenListener) {
            fullScreenListener = videoFullScreenListener
        }

    override fun x(context: Context) {
        super.x(context)
        loadingView = findViewById(R.id.player_newLoading)
        bottomController = findViewById(R.id.layout_bottom)
        playAndPauseView = findViewById(R.id.play_and_pause)
        volumeView = findViewById(R.id.volume)

        E0.setOnClickListener(this)
        playAndPauseView.setOnClickListener(this)
        volumeView.setOnClickListener(this)
    }


    fun setPoster(poster: String?) {
        if (poster != null) {
            z0.loadImage(poster)
        }
    }

    public override fun H0() {
        if (I.getVisibility() != VISIBLE) {
            L0()
            F0.text = s.c().toString()
        }
        if (q == 1) {
            t0()
            if (I.getVisibility() != VISIBLE) {
                L0()
            }
        } else if (q == 5) {
            if (I.getVisibility() == VISIBLE) {
                r0()
            } else {
                s0()
            }
        } else if (q == 6) {
            if (I.getVisibility() == VISIBLE) {
                p0()
            } else {
                q0()
            }
        } else if (q == 7) {
            // With q at 7, the bottom controller is shown only while E0 is visible.
            if (E0.getVisibility() == VISIBLE) {
                bottomController.setVisibility(VISIBLE)
            }
        }
    }

    public override fun p0() {
        when (r) {
            0 -> J0(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE,
                VISIBLE, INVISIBLE)

            1 -> J0(
                INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE,
                VISIBLE, INVISIBLE
            )
        }
    }

    public override fun q0() {
        when (r) {
            0 -> {
                J0(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE)
                O0()
            }

            1 -> {
                J0(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE)
                O0()
            }
        }
    }

    public override fun r0() {
        when (r) {
            0 -> J0(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE,
                VISIBLE, INVISIBLE
            )

            1 -> J0(
                INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE,
                INVISIBLE, INVISIBLE
            )
        }
    }

    public override fun s0() {
        when (r) {
            0 -> {
                J0(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE)
                O0()
                updateSystemUi(r)
            }

            1 -> {
                J0(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE)
                O0()
                updateSystemUi(r)
            }
        }
    }

    public override fun t0() {
        // Only r values 0 and 1 change anything here.
        if (r == 0 || r == 1) {
            y0.visibility = GONE
            B0.visibility = GONE
            J0(VISIBLE, INVISIBLE, INVISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE)
            O0()
        }
    }

    /**
     * Every branch ends by notifying the listener, so each O0() call reports the current
     * playState.
     */
    public override fun O0() {
        if (q == 5) {
            hideLoading()
            B.visibility = VISIBLE
            B.setImageResource(R.drawable.ic_player_big_pause)
            playAndPauseView.showPlaying()
            E0.visibility = GONE
        } else if (q == 1) {
            v0.visibility = VISIBLE
        } else if (q == 8) {
            B.visibility = INVISIBLE
            E0.visibility = GONE
        } else if (q == 7) {
            B.visibility = GONE
            E0.visibility = VISIBLE
        } else {
            B.setImageResource(R.drawable.ic_player_big_play)
            playAndPauseView.showPaused()
            E0.visibility = GONE
        }
        notifyPlayStateListener()
    }


    /**
     * 设置窗口全屏
     */
    override fun Q() {
        super.Q()
        // The bottom margin and height switch to the full-screen dimensions. R() sets them back
        // and uses a bottom margin of 0.
        val containerLayout = bottomController.findViewById<ConstraintLayout>(R.id.layout_controller_container)
        val containerLayoutParams = containerLayout.layoutParams as FrameLayout.LayoutParams
        containerLayoutParams.bottomMargin =
            resources.getDimensionPixelOffset(R.dimen.nova_community_horizontal_margin)
        containerLayoutParams.height =
            resources.getDimensionPixelOffset(R.dimen.player_bottom_controller_layout_full_screen)
        D.setImageResource(R.drawable.ic_player_exit_fullscreen)
        F.setTextSize(12f)
        E.setTextSize(12f)
        s0()
        M0()
        // After this, s.f is non-null. k() applies the same default to a new source.
        if (s.f == null) {
            s.f = arrayOf<Any>(1)
        }
    }

    /**
     * 设置窗口还原
     */
    override fun R() {
        // r is reset to 0 first, so the M0() call at the end takes the r == 0 path.
        r = 0
        v0.visibility = VISIBLE
        A0.visibility = INVISIBLE
        val containerLayout = bottomController.findViewById<ConstraintLayout>(R.id.layout_controller_container)
        val containerLayoutParams = containerLayout.layoutParams as FrameLayout.LayoutParams
        containerLayoutParams.height =
            resources.getDimensionPixelOffset(R.dimen.player_bottom_controller_layout_normal)
        containerLayoutParams.bottomMargin = 0

        B0.setVisibility(GONE)
        F0.setVisibility(GONE)
        F.textSize = 10f
        E.textSize = 10f
        D.setImageResource(R.drawable.ic_player_fullscreen)
        M0()
    }

    override fun onClick(v: View) {
        if (v.id == R.id.start || v.id == R.id.play_and_pause) {
            // A tap on either play control stops here when s is null, s.b is empty or s.d() is
            // null. When blockVideo is set, the tap is ignored without a toast.
            if (s == null || s.b.isEmpty() || s.d() == null) {
                Toast.makeText(context, resources.getString(JzvdR.string.no_url), Toast.LENGTH_SHORT)
                    .show()
                return
            }
            if (blockVideo) {
                return
            }
            // Focus is requested on the first accepted tap only, because audioFocusRequested is
            // never cleared in this class.
            requestAudioFocus2()

            // The button flips before the q branches run. Taps that returned above leave it
            // unchanged.
            this.playAndPauseView.toggle()
            if (q == 0) {
                a0()
            } else if (q == 5) {
                pauseVideo()
            } else if (q == 6) {
                w.start()
                I()
            } else if (q == 7) {
                a0()
            }
        } else if (v.id == R.id.poster) {
            if (s == null || s.b.isEmpty() || s.d() == null) {
                Toast.makeText(context, resources.getString(JzvdR.string.no_url), Toast.LENGTH_SHORT)
                    .show()
                return
            }
            if (blockVideo) {
                return
            }
            if (q == 0) {
                a0()
            } else if (q == 7) {
                H0()
            }
        } else if (v.id == R.id.surface_container) {
            M0()
        } else if (v.id == R.id.retry_btn) {
            if (s.b.isEmpty() || s.d() == null) {
                Toast.makeText(context, resources.getString(JzvdR.string.no_url), Toast.LENGTH_SHORT)
                    .show()
                return
            }
            a()
            J()
        } else if (v.id == R.id.replay_text) {
            if (q == 7) {
                E0.visibility = GONE
                // Replaying calls k with position 0, so playback restarts from the beginning after
                // the replay overlay is hidden.
                k(s, 0L)
            }
        } else if (v.id == R.id.fullscreen) {
            if (r == 1) {
                //quit fullscreen
                exitPlayer()
            } else {
                // This view becomes current before u() runs, so h(), which checks getCurrentJzvd()
                // == this, acts on it.
                Jzvd.setCurrentJzvd(this)
                u()
                fullScreenListener?.onEnterFullScreen()
            }

        } else if (v.id == R.id.volume) {
            if (volumeView.isVolumeOn()) {
                // The current stream volume is stored as a 0..1 ratio so that unmuting restores
                // it. For example, 6 of a maximum 15 gives 0.4. Stream 3 is
                // AudioManager.STREAM_MUSIC.
                savedVolume = Q.getStreamVolume(3).toFloat() / Q.getStreamMaxVolume(3).toFloat()
                w.setVolume(0f, 0f)
            } else {
                w.setVolume(savedVolume, savedVolume)
            }
            volumeView.toggle()
        }
    }

    override fun B0() {
        if (q != 0 && q != 8 && q != 7) {
            post { hideOverlays(this@VideoPlayerView) }
        } else if (q == 7) {
            post { hideIndicator(this@VideoPlayerView) }
        }
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (v.id == R.id.surface_container) {
            if (event.action == MotionEvent.ACTION_UP) {
                M0()
                if (W) {
                    val duration = duration
                    // This maps e0 onto 0..100, treating a zero duration as 1 to avoid dividing by
                    // zero. For example, e0 30000 with duration 120000 gives 25.
                    val progress = e0 * 100 / (if (duration == 0L) 1L else duration)
                    w0.progress = progress.toInt()
                }
                // H0() runs only when neither the W drag nor the V drag was active.
                if (!W && !V) {
                    H0()
                }
            }
        } else if (v.id == R.id.bottom_seek_progress) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    i0()
                }

                MotionEvent.ACTION_UP -> {
                    M0()
                }
            }
        }
        val x = event.x
        val y = event.y
        if (v.id == R.id.surface_container) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    AppLogger.infoWithTag(logTag, "onTouch surfaceContainer actionDown [" + this.hashCode() + "] ")
                    // The touch origin is recorded and W, V and a0 are cleared, so a new gesture
                    // starts with none of the drag branches below active.
                    S = true
                    T = x
                    U = y
                    V = false
                    W = false
                    a0 = false
                }

                MotionEvent.ACTION_MOVE -> {
                    AppLogger.infoWithTag(logTag, "onTouch surfaceContainer actionMove [" + this.hashCode() + "] ")
                    val deltaX = x - T
                    var deltaY = y - U
                    if (W) {
                        val totalTimeDuration = duration
                        // A drag across the width O covers the whole duration, starting from b0.
                        // For example, b0 10000, duration 120000, deltaX 270 and O 1080 give
                        // 40000. Results above the duration are capped.
                        e0 = (b0 + totalTimeDuration * deltaX / O).toLong()
                        if (e0 > totalTimeDuration) e0 =
                            totalTimeDuration
                        val seekTime = p_2.n(e0)
                        val totalTime = p_2.n(totalTimeDuration)
                        W(
                            deltaX,
                            seekTime,
                            e0,
                            totalTime,
                            totalTimeDuration
                        )
                    }
                    if (V) {
                        // Screen y grows downward, so the sign is flipped to make an upward drag
                        // raise the volume.
                        deltaY = -deltaY
                        val max = Q.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                        // A drag over a third of P covers the full volume range. For example, max
                        // 15, deltaY 200 and P 1800 give 5 steps added to c0.
                        val deltaV =
                            (max * deltaY * 3 / P).toInt()
                        Q.setStreamVolume(AudioManager.STREAM_MUSIC, c0 + deltaV, 0)
                        //dialog中显示百分比
                        val volumePercent =
                            (c0 * 100 / max + deltaY * 3 * 100 / P).toInt()
                        X(-deltaY, volumePercent)
                    }
                    if (a0) {
                        deltaY = -deltaY
                        val deltaV =
                            (255 * deltaY * 3 / P).toInt()
                        val params = p_2.e(getContext())
                            .attributes
                        if ((d0 + deltaV) / 255 >= 1) {//这和声音有区别，必须自己过滤一下负值
                            params.screenBrightness = 1f
                        } else if ((d0 + deltaV) / 255 <= 0) {
                            params.screenBrightness = 0.01f
                        } else {
                            params.screenBrightness =
                                (d0 + deltaV) / 255
                        }
                        p_2.e(getContext())
                            .attributes = params
                        //dialog中显示百分比
                        val brightnessPercent =
                            (d0 * 100 / 255 + deltaY * 3 * 100 / P).toInt()
                        V(brightnessPercent)
                    }
                }

                MotionEvent.ACTION_UP -> {
                    AppLogger.infoWithTag(logTag, "onTouch surfaceContainer actionUp [" + this.hashCode() + "] ")
                    S = false
                    q()
                    r()
                    p()
                    if (W) {
                        // The seek is applied only on release, using e0 from the last move. If w
                        // is null, the call is skipped.
                        w?.seekTo(e0)
                        val duration = duration
                        val progress = e0 * 100 / (if (duration == 0L) 1L else duration)
                        C.progress = progress.toInt()
                    }
                    Z()
                }
            }
        }
        return false
    }



    override fun y() {
        AppLogger.infoWithTag(logTag, "onAutoCompletion  [${this.hashCode()}] state = $q")
        Runtime.getRuntime().gc()
        j()
        p()
        q()
        r()
        E()
        // After completion the screen is allowed to turn off again.
        p_2.j(getContext()).window.clearFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // p_2.i writes 0 for s.d() off the main thread. I() seeks to the value p_2.b returns for
        // s.d() only when that value is non-zero.
        BaseApp.getAppScope().launch(Dispatchers.IO) {
            p_2.i(getContext(), s.d(), 0L)
        }
        i0()
    }

    fun pauseVideo() {
        AppLogger.debugWithTag(logTag,"pauseVideo [${this.hashCode()}] " )
        w.pause()
        H()
    }

    override fun H() {
        AppLogger.infoWithTag(logTag, "onStatePause  [${this.hashCode()}]  state = ${q}")
        // With q at 6, only the loading indicator is hidden. super.H(), q0() and i0() are skipped.
        if (q == 6) {
           hideLoading()
        } else {
            super.H()
            q0()
            i0()
        }
    }

    override fun I() {
        AppLogger.infoWithTag(logTag, "onStatePlaying  [${this.hashCode()}] state = $q")
        if (q == 4) {
            // A position passed to k() takes precedence over the stored one. It is reset to 0 so
            // that it is applied only once.
            if (A != 0L) {
                w.seekTo(A)
                A = 0L
            } else {
                val savedPosition = p_2.b(getContext(), s.d())
                if (savedPosition != 0L) {
                    w.seekTo(savedPosition)
                }
            }
        }
        // q becomes 5 only after any seek, so s0() and O0() below see that value.
        q = 5
        Z()
        y0.visibility = VISIBLE
        s0()
        M0()
    }

    override fun L() {
        showLoading()
        // Loading is shown, but q stays at 6 instead of moving to 3.
        if (q != 6) q = 3
    }

    override fun k(jzDataSource: a_2, position: Long) {
        q = 2
        // The position is kept in A, and I() consumes it when it runs with q at 4.
        A = position
        s = jzDataSource
        w?.prepare()
        y0.text = jzDataSource.c
        B.visibility = INVISIBLE
        E0.visibility = GONE
        I0.visibility = GONE
        if (jzDataSource.f == null) {
            jzDataSource.f = arrayOf<Any>(1)
        }
        P()
        t0()
    }

    override fun m0() {
        when (r) {
            0 -> {
                J0(VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE)
                O0()
            }

            1 -> {
                J0(VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE)
                O0()
            }
        }
    }


    fun showLoading() {
        loadingView.visibility = VISIBLE
    }

    fun hideLoading() {
        loadingView.visibility = GONE
    }


   override fun o(): Jzvd? {
        try {
            // The copy takes this view's id. Any exception prints its stack trace and returns
            // null.
            val jzvdStd = VideoPlayerView(getContext())
            jzvdStd.id = id
            minimumHeight = k0
            minimumWidth = j0
            jzvdStd.U(
                s.a(),
                0, v
            )
            return jzvdStd
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }


   override fun j0(time: Int) {
       // Intentionally does nothing
    }

    override fun h(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // Only the view registered as current reacts to resume and pause. Destroy calls
                // Jzvd.N() for every observing view.
                if (Jzvd.getCurrentJzvd() == this) {
                    Jzvd.t()
                }
            }

            Lifecycle.Event.ON_PAUSE -> {
                if (Jzvd.getCurrentJzvd() == this) {
                    Jzvd.s()
                }
            }

            Lifecycle.Event.ON_DESTROY -> {
                Jzvd.N()
            }

            else -> {}
        }
    }

    private fun requestAudioFocus2() {
        if (!audioFocusRequested) {
            audioFocusRequested = true
            Q = applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            Q.requestAudioFocus(
                Jzvd.u0,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
            )
        }
    }

    private fun updateSystemUi(state: Int) {
        AppLogger.debugWithTag(logTag, "updateConfigChanged state: ${state == 1}")
        val ac = getContext().findActivity()
        ac?.let { activity ->
            val window = activity.window ?: return@let
            // State 1 hides the bars given by WindowInsetsCompat.Type.g() along with the soft
            // keyboard. Any other state shows those bars again. If there is no activity or window,
            // nothing happens.
            if (state == 1) {
                val windowInsetsController = WindowInsetsControllerCompat(window, this)
                windowInsetsController.a(WindowInsetsCompat.Type.g())
                windowInsetsController.f(2)
                SoftInputUtils.hideSoftInput(this)
            } else {
                val windowInsetsController = WindowInsetsControllerCompat(window, this)
                windowInsetsController.g(WindowInsetsCompat.Type.g())
            }
        }
    }

    private fun hideIndicator(view: VideoPlayerView) {
        view.I.visibility = View.INVISIBLE
    }

    private fun hideOverlays(view: VideoPlayerView) {
        view.I.visibility = View.INVISIBLE
        view.H.visibility = View.INVISIBLE
        view.B.visibility = View.INVISIBLE
        val globalLayoutListener = view.G0
        globalLayoutListener?.dismiss()
        // w0 is made visible only when r is neither 1 nor 2.
        if (view.r != 2 && view.r != 1) view.w0.visibility = View.VISIBLE
    }

    fun exitPlayer(always : Boolean = false) {
        Jzvd.i()
        //不传值的话,让播放器自行决定是否释放
        if (q == 0 || q == 4 || q == 1 || always) {
            Jzvd.setCurrentJzvd(null)
        }
        fullScreenListener?.onExitFullScreen()
        l0 = false
    }


}
