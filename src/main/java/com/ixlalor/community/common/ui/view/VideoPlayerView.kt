package com.ixlalor.community.common.ui.view

import android.content.Context
import android.media.AudioManager
import android.provider.Settings
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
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
import kotlin.math.abs
import cn.jzvd.JZDataSource
import cn.jzvd.JZUtils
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
     * This is true only while state is STATE_PREPARING, STATE_PREPARING_PLAYING or STATE_PLAYING,
     * and it is the value every playback listener receives.
     */
    private val playState get() = state == STATE_PREPARING || state == STATE_PREPARING_PLAYING || state == STATE_PLAYING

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

    override fun init(context: Context) {
        super.init(context)
        loadingView = findViewById(R.id.player_newLoading)
        bottomController = findViewById(R.id.layout_bottom)
        playAndPauseView = findViewById(R.id.play_and_pause)
        volumeView = findViewById(R.id.volume)

        replayTextView.setOnClickListener(this)
        playAndPauseView.setOnClickListener(this)
        volumeView.setOnClickListener(this)
    }


    fun setPoster(poster: String?) {
        if (poster != null) {
            posterImageView.loadImage(poster)
        }
    }

    public override fun onClickUiToggle() {
        if (bottomContainer.getVisibility() != VISIBLE) {
            setSystemTimeAndBattery()
            clarity.text = jzDataSource.getCurrentKey().toString()
        }
        if (state == STATE_PREPARING) {
            changeUiToPreparing()
            if (bottomContainer.getVisibility() != VISIBLE) {
                setSystemTimeAndBattery()
            }
        } else if (state == STATE_PLAYING) {
            if (bottomContainer.getVisibility() == VISIBLE) {
                changeUiToPlayingClear()
            } else {
                changeUiToPlayingShow()
            }
        } else if (state == STATE_PAUSE) {
            if (bottomContainer.getVisibility() == VISIBLE) {
                changeUiToPauseClear()
            } else {
                changeUiToPauseShow()
            }
        } else if (state == STATE_AUTO_COMPLETE) {
            // With state at STATE_AUTO_COMPLETE, the bottom controller is shown only while
            // replayTextView is visible.
            if (replayTextView.getVisibility() == VISIBLE) {
                bottomController.setVisibility(VISIBLE)
            }
        }
    }

    public override fun changeUiToPauseClear() {
        when (screen) {
            SCREEN_NORMAL -> setAllControlsVisiblity(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE,
                VISIBLE, INVISIBLE)

            SCREEN_FULLSCREEN -> setAllControlsVisiblity(
                INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE,
                VISIBLE, INVISIBLE
            )
        }
    }

    public override fun changeUiToPauseShow() {
        when (screen) {
            SCREEN_NORMAL -> {
                setAllControlsVisiblity(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE)
                updateStartImage()
            }

            SCREEN_FULLSCREEN -> {
                setAllControlsVisiblity(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE)
                updateStartImage()
            }
        }
    }

    public override fun changeUiToPlayingClear() {
        when (screen) {
            SCREEN_NORMAL -> setAllControlsVisiblity(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE,
                VISIBLE, INVISIBLE
            )

            SCREEN_FULLSCREEN -> setAllControlsVisiblity(
                INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE,
                INVISIBLE, INVISIBLE
            )
        }
    }

    public override fun changeUiToPlayingShow() {
        when (screen) {
            SCREEN_NORMAL -> {
                setAllControlsVisiblity(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE)
                updateStartImage()
                updateSystemUi(screen)
            }

            SCREEN_FULLSCREEN -> {
                setAllControlsVisiblity(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE)
                updateStartImage()
                updateSystemUi(screen)
            }
        }
    }

    public override fun changeUiToPreparing() {
        // Only SCREEN_NORMAL and SCREEN_FULLSCREEN change anything here.
        if (screen == SCREEN_NORMAL || screen == SCREEN_FULLSCREEN) {
            titleTextView.visibility = GONE
            batteryTimeLayout.visibility = GONE
            setAllControlsVisiblity(VISIBLE, INVISIBLE, INVISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE)
            updateStartImage()
        }
    }

    /**
     * Every branch ends by notifying the listener, so each updateStartImage() call reports the current
     * playState.
     */
    public override fun updateStartImage() {
        if (state == STATE_PLAYING) {
            hideLoading()
            startButton.visibility = VISIBLE
            startButton.setImageResource(R.drawable.ic_player_big_pause)
            startButton.contentDescription = context.getString(R.string.nova_community_player_pause)
            playAndPauseView.play()
            replayTextView.visibility = GONE
        } else if (state == STATE_PREPARING) {
            backButton.visibility = VISIBLE
        } else if (state == STATE_ERROR) {
            startButton.visibility = INVISIBLE
            replayTextView.visibility = GONE
        } else if (state == STATE_AUTO_COMPLETE) {
            startButton.visibility = GONE
            replayTextView.visibility = VISIBLE
        } else {
            startButton.setImageResource(R.drawable.ic_player_big_play)
            startButton.contentDescription = context.getString(R.string.nova_community_player_play)
            playAndPauseView.pause()
            replayTextView.visibility = GONE
        }
        notifyPlayStateListener()
    }


    /**
     * 设置窗口全屏
     */
    override fun setScreenFullscreen() {
        super.setScreenFullscreen()
        // The bottom margin and height switch to the full-screen dimensions. setScreenNormal() sets them back
        // and uses a bottom margin of 0.
        val containerLayout = bottomController.findViewById<ConstraintLayout>(R.id.layout_controller_container)
        val containerLayoutParams = containerLayout.layoutParams as FrameLayout.LayoutParams
        containerLayoutParams.bottomMargin =
            resources.getDimensionPixelOffset(R.dimen.nova_community_horizontal_margin)
        containerLayoutParams.height =
            resources.getDimensionPixelOffset(R.dimen.player_bottom_controller_layout_full_screen)
        fullscreenButton.setImageResource(R.drawable.ic_player_exit_fullscreen)
        totalTimeTextView.setTextSize(12f)
        currentTimeTextView.setTextSize(12f)
        changeUiToPlayingShow()
        startDismissControlViewTimer()
        // After this, jzDataSource.objects is non-null. changeUrl() applies the same default to a new source.
        if (jzDataSource.objects == null) {
            jzDataSource.objects = arrayOf<Any>(1)
        }
    }

    /**
     * 设置窗口还原
     */
    override fun setScreenNormal() {
        // screen is reset to SCREEN_NORMAL first, so the startDismissControlViewTimer() call at the end takes the
        // screen == SCREEN_NORMAL path.
        screen = SCREEN_NORMAL
        backButton.visibility = VISIBLE
        tinyBackImageView.visibility = INVISIBLE
        val containerLayout = bottomController.findViewById<ConstraintLayout>(R.id.layout_controller_container)
        val containerLayoutParams = containerLayout.layoutParams as FrameLayout.LayoutParams
        containerLayoutParams.height =
            resources.getDimensionPixelOffset(R.dimen.player_bottom_controller_layout_normal)
        containerLayoutParams.bottomMargin = 0

        batteryTimeLayout.setVisibility(GONE)
        clarity.setVisibility(GONE)
        totalTimeTextView.textSize = 10f
        currentTimeTextView.textSize = 10f
        fullscreenButton.setImageResource(R.drawable.ic_player_fullscreen)
        startDismissControlViewTimer()
    }

    override fun onClick(view: View) {
        if (view.id == R.id.start || view.id == R.id.play_and_pause) {
            // A tap on either play control stops here when jzDataSource is null, its urlsMap is empty or its current url is
            // null. When blockVideo is set, the tap is ignored without a toast.
            if (jzDataSource == null || jzDataSource.urlsMap.isEmpty() || jzDataSource.getCurrentUrl() == null) {
                Toast.makeText(context, resources.getString(JzvdR.string.no_url), Toast.LENGTH_SHORT)
                    .show()
                return
            }
            if (blockVideo) {
                return
            }
            // Focus is requested on the first accepted tap only, because audioFocusRequested is
            // never cleared in this class.
            requestAudioFocus()

            // The button flips before the state branches run. Taps that returned above leave it
            // unchanged.
            this.playAndPauseView.toggle()
            if (state == STATE_NORMAL) {
                startVideo()
            } else if (state == STATE_PLAYING) {
                pauseVideo()
            } else if (state == STATE_PAUSE) {
                mediaInterface.start()
                onStatePlaying()
            } else if (state == STATE_AUTO_COMPLETE) {
                startVideo()
            }
        } else if (view.id == R.id.poster) {
            if (jzDataSource == null || jzDataSource.urlsMap.isEmpty() || jzDataSource.getCurrentUrl() == null) {
                Toast.makeText(context, resources.getString(JzvdR.string.no_url), Toast.LENGTH_SHORT)
                    .show()
                return
            }
            if (blockVideo) {
                return
            }
            if (state == STATE_NORMAL) {
                startVideo()
            } else if (state == STATE_AUTO_COMPLETE) {
                onClickUiToggle()
            }
        } else if (view.id == R.id.surface_container) {
            startDismissControlViewTimer()
        } else if (view.id == R.id.retry_btn) {
            if (jzDataSource.urlsMap.isEmpty() || jzDataSource.getCurrentUrl() == null) {
                Toast.makeText(context, resources.getString(JzvdR.string.no_url), Toast.LENGTH_SHORT)
                    .show()
                return
            }
            addTextureView()
            onStatePreparing()
        } else if (view.id == R.id.replay_text) {
            if (state == STATE_AUTO_COMPLETE) {
                replayTextView.visibility = GONE
                // Replaying calls changeUrl with position 0, so playback restarts from the beginning after
                // the replay overlay is hidden.
                changeUrl(jzDataSource, 0L)
            }
        } else if (view.id == R.id.fullscreen) {
            if (screen == SCREEN_FULLSCREEN) {
                //quit fullscreen
                exitPlayer()
            } else {
                // This view becomes current before gotoFullscreen() runs, so onStateChanged(), which checks CURRENT_JZVD
                // == this, acts on it. setCurrentJzvd() resets the view that was current, so a playing view that is
                // current already keeps playing.
                if (Jzvd.CURRENT_JZVD !== this) Jzvd.setCurrentJzvd(this)
                gotoFullscreen()
                fullScreenListener?.onFullscreenStart()
            }

        } else if (view.id == R.id.volume) {
            if (!volumeView.isOff()) {
                mediaInterface.setVolume(0f, 0f)
            } else {
                // Unmuting restores full player gain, since the stream volume already applies.
                mediaInterface.setVolume(1f, 1f)
            }
            volumeView.toggle()
        }
    }

    override fun dissmissControlView() {
        if (state != STATE_NORMAL && state != STATE_ERROR && state != STATE_AUTO_COMPLETE) {
            post { hideOverlays(this@VideoPlayerView) }
        } else if (state == STATE_AUTO_COMPLETE) {
            post { hideIndicator(this@VideoPlayerView) }
        }
    }

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (view.id == R.id.surface_container) {
            if (event.action == MotionEvent.ACTION_UP) {
                startDismissControlViewTimer()
                if (mChangePosition) {
                    val duration = duration
                    // This maps mSeekTimePosition onto 0..100, treating a zero duration as 1 to avoid dividing by
                    // zero. For example, mSeekTimePosition 30000 with duration 120000 gives 25.
                    val progress = mSeekTimePosition * 100 / (if (duration == 0L) 1L else duration)
                    bottomProgressBar.progress = progress.toInt()
                }
                // onClickUiToggle() runs only when neither the position drag nor the volume drag was active.
                if (!mChangePosition && !mChangeVolume) {
                    onClickUiToggle()
                }
            }
        } else if (view.id == R.id.bottom_seek_progress) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    cancelDismissControlViewTimer()
                }

                MotionEvent.ACTION_UP -> {
                    startDismissControlViewTimer()
                }
            }
        }
        val x = event.x
        val y = event.y
        if (view.id == R.id.surface_container) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    AppLogger.infoWithTag(logTag, "onTouch surfaceContainer actionDown [" + this.hashCode() + "] ")
                    // The touch origin is recorded and the three drag flags are cleared, so a new gesture
                    // starts with none of the drag branches below active.
                    mTouchingProgressBar = true
                    mDownX = x
                    mDownY = y
                    mChangeVolume = false
                    mChangePosition = false
                    mChangeBrightness = false
                }

                MotionEvent.ACTION_MOVE -> {
                    AppLogger.infoWithTag(logTag, "onTouch surfaceContainer actionMove [" + this.hashCode() + "] ")
                    val deltaX = x - mDownX
                    var deltaY = y - mDownY
                    // In full screen, the first move past THRESHOLD picks the gesture and records where it starts: across
                    // seeks, up or down changes the brightness on the left half and the volume on the right half.
                    if (screen == SCREEN_FULLSCREEN && !mChangePosition && !mChangeVolume && !mChangeBrightness &&
                        (abs(deltaX) > THRESHOLD || abs(deltaY) > THRESHOLD)) {
                        cancelProgressTimer()
                        if (abs(deltaX) >= THRESHOLD) {
                            mChangePosition = state != STATE_ERROR
                            mGestureDownPosition = currentPositionWhenPlaying
                        } else if (mDownX < width * 0.5f) {
                            mChangeBrightness = true
                            val brightness = JZUtils.getWindow(getContext()).attributes.screenBrightness
                            mGestureDownBrightness = if (brightness < 0) Settings.System.getInt(
                                context.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 255).toFloat() else brightness * 255
                        } else {
                            mChangeVolume = true
                            mAudioManager = applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                            mGestureDownVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                        }
                    }
                    if (mChangePosition) {
                        val totalTimeDuration = duration
                        // A drag across the width mScreenWidth covers the whole duration, starting from mGestureDownPosition.
                        // For example, mGestureDownPosition 10000, duration 120000, deltaX 270 and width 1080 give
                        // 40000. Results above the duration are capped.
                        mSeekTimePosition = (mGestureDownPosition + totalTimeDuration * deltaX / mScreenWidth).toLong()
                        if (mSeekTimePosition > totalTimeDuration) mSeekTimePosition =
                            totalTimeDuration
                        val seekTime = JZUtils.stringForTime(mSeekTimePosition)
                        val totalTime = JZUtils.stringForTime(totalTimeDuration)
                        showProgressDialog(
                            deltaX,
                            seekTime,
                            mSeekTimePosition,
                            totalTime,
                            totalTimeDuration
                        )
                    }
                    if (mChangeVolume) {
                        // Screen y grows downward, so the sign is flipped to make an upward drag
                        // raise the volume.
                        deltaY = -deltaY
                        val max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                        // A drag over a third of mScreenHeight covers the full volume range. For example, max
                        // 15, deltaY 200 and height 1800 give 5 steps added to mGestureDownVolume.
                        val deltaV =
                            (max * deltaY * 3 / mScreenHeight).toInt()
                        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mGestureDownVolume + deltaV, 0)
                        //dialog中显示百分比
                        val volumePercent =
                            (mGestureDownVolume * 100 / max + deltaY * 3 * 100 / mScreenHeight).toInt()
                        showVolumeDialog(-deltaY, volumePercent)
                    }
                    if (mChangeBrightness) {
                        deltaY = -deltaY
                        val deltaV =
                            (255 * deltaY * 3 / mScreenHeight).toInt()
                        val params = JZUtils.getWindow(getContext())
                            .attributes
                        if ((mGestureDownBrightness + deltaV) / 255 >= 1) {//这和声音有区别，必须自己过滤一下负值
                            params.screenBrightness = 1f
                        } else if ((mGestureDownBrightness + deltaV) / 255 <= 0) {
                            params.screenBrightness = 0.01f
                        } else {
                            params.screenBrightness =
                                (mGestureDownBrightness + deltaV) / 255
                        }
                        JZUtils.getWindow(getContext())
                            .attributes = params
                        //dialog中显示百分比
                        val brightnessPercent =
                            (mGestureDownBrightness * 100 / 255 + deltaY * 3 * 100 / mScreenHeight).toInt()
                        showBrightnessDialog(brightnessPercent)
                    }
                }

                MotionEvent.ACTION_UP -> {
                    AppLogger.infoWithTag(logTag, "onTouch surfaceContainer actionUp [" + this.hashCode() + "] ")
                    mTouchingProgressBar = false
                    dismissProgressDialog()
                    dismissVolumeDialog()
                    dismissBrightnessDialog()
                    if (mChangePosition) {
                        // The seek is applied only on release, using mSeekTimePosition from the last move. If mediaInterface
                        // is null, the call is skipped.
                        mediaInterface?.seekTo(mSeekTimePosition)
                        val duration = duration
                        val progress = mSeekTimePosition * 100 / (if (duration == 0L) 1L else duration)
                        progressBar.progress = progress.toInt()
                    }
                    startProgressTimer()
                }
            }
        }
        return false
    }



    override fun onCompletion() {
        AppLogger.infoWithTag(logTag, "onAutoCompletion  [${this.hashCode()}] state = $state")
        Runtime.getRuntime().gc()
        cancelProgressTimer()
        dismissBrightnessDialog()
        dismissProgressDialog()
        dismissVolumeDialog()
        onStateAutoComplete()
        // After completion the screen is allowed to turn off again.
        JZUtils.scanForActivity(getContext()).window.clearFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // JZUtils.saveProgress writes 0 for the current url off the main thread. onStatePlaying() seeks to the value JZUtils.getSavedProgress returns for
        // that url only when that value is non-zero.
        BaseApp.appScope.launch(Dispatchers.IO) {
            JZUtils.saveProgress(getContext(), jzDataSource.getCurrentUrl(), 0L)
        }
        cancelDismissControlViewTimer()
    }

    fun pauseVideo() {
        AppLogger.debugWithTag(logTag,"pauseVideo [${this.hashCode()}] " )
        mediaInterface.pause()
        onStatePause()
    }

    override fun onStatePause() {
        AppLogger.infoWithTag(logTag, "onStatePause  [${this.hashCode()}]  state = ${state}")
        // With state at STATE_PAUSE, only the loading indicator is hidden. super.onStatePause(), changeUiToPauseShow() and cancelDismissControlViewTimer() are skipped.
        if (state == STATE_PAUSE) {
           hideLoading()
        } else {
            super.onStatePause()
            changeUiToPauseShow()
            cancelDismissControlViewTimer()
        }
    }

    override fun onStatePlaying() {
        AppLogger.infoWithTag(logTag, "onStatePlaying  [${this.hashCode()}] state = $state")
        if (state == STATE_PREPARED) {
            // A position passed to changeUrl() takes precedence over the stored one. It is reset to 0 so
            // that it is applied only once.
            if (seekToInAdvance != 0L) {
                mediaInterface.seekTo(seekToInAdvance)
                seekToInAdvance = 0L
            } else {
                val savedPosition = JZUtils.getSavedProgress(getContext(), jzDataSource.getCurrentUrl())
                if (savedPosition != 0L) {
                    mediaInterface.seekTo(savedPosition)
                }
            }
        }
        // state becomes STATE_PLAYING only after any seek, so changeUiToPlayingShow() and updateStartImage() below see that value.
        state = STATE_PLAYING
        startProgressTimer()
        titleTextView.visibility = VISIBLE
        changeUiToPlayingShow()
        startDismissControlViewTimer()
    }

    override fun onStatePreparingPlaying() {
        showLoading()
        // Loading is shown, but state stays at STATE_PAUSE instead of moving to STATE_PREPARING_PLAYING.
        if (state != STATE_PAUSE) state = STATE_PREPARING_PLAYING
    }

    override fun changeUrl(jzDataSource: JZDataSource, position: Long) {
        state = STATE_PREPARING_CHANGE_URL
        // The position is kept in seekToInAdvance, and onStatePlaying() consumes it when it runs with state at
        // STATE_PREPARED.
        seekToInAdvance = position
        this.jzDataSource = jzDataSource
        mediaInterface?.prepare()
        titleTextView.text = jzDataSource.title
        startButton.visibility = INVISIBLE
        replayTextView.visibility = GONE
        mRetryLayout.visibility = GONE
        if (jzDataSource.objects == null) {
            jzDataSource.objects = arrayOf<Any>(1)
        }
        resetProgressAndTime()
        changeUiToPreparing()
    }

    override fun changeUiToComplete() {
        when (screen) {
            SCREEN_NORMAL -> {
                setAllControlsVisiblity(VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE)
                updateStartImage()
            }

            SCREEN_FULLSCREEN -> {
                setAllControlsVisiblity(VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE)
                updateStartImage()
            }
        }
    }


    fun showLoading() {
        loadingView.visibility = VISIBLE
    }

    fun hideLoading() {
        loadingView.visibility = GONE
    }


   override fun cloneAJzvd(vg: ViewGroup) {
        try {
            // The copy takes this view's id and this view's place in vg. Any exception prints its
            // stack trace.
            val jzvdStd = VideoPlayerView(getContext())
            jzvdStd.id = id
            jzvdStd.minimumHeight = blockHeight
            jzvdStd.minimumWidth = blockWidth
            jzvdStd.setUp(
                jzDataSource.cloneMe(),
                SCREEN_NORMAL, mediaInterfaceClass
            )
            vg.addView(jzvdStd, blockIndex, blockLayoutParams)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


   override fun changeStartButtonSize(time: Int) {
       // Intentionally does nothing
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // Only the view registered as current reacts to resume and pause. Destroy calls
                // Jzvd.releaseAllVideos() for every observing view.
                if (Jzvd.CURRENT_JZVD == this) {
                    Jzvd.goOnPlayOnResume()
                }
            }

            Lifecycle.Event.ON_PAUSE -> {
                if (Jzvd.CURRENT_JZVD == this) {
                    Jzvd.goOnPlayOnPause()
                }
            }

            Lifecycle.Event.ON_DESTROY -> {
                Jzvd.releaseAllVideos()
            }

            else -> {}
        }
    }

    private fun requestAudioFocus() {
        if (!audioFocusRequested) {
            audioFocusRequested = true
            mAudioManager = applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            mAudioManager.requestAudioFocus(
                Jzvd.onAudioFocusChangeListener,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
            )
        }
    }

    private fun updateSystemUi(screen: Int) {
        AppLogger.debugWithTag(logTag, "updateConfigChanged state: ${screen == SCREEN_FULLSCREEN}")
        val ac = getContext().findActivity()
        ac?.let { activity ->
            val window = activity.window ?: return@let
            // SCREEN_FULLSCREEN hides the bars given by WindowInsetsCompat.Type.systemBars() along with
            // the soft keyboard. Any other screen shows those bars again. If there is no activity or window,
            // nothing happens.
            if (screen == SCREEN_FULLSCREEN) {
                val windowInsetsController = WindowInsetsControllerCompat(window, this)
                windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
                windowInsetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE)
                SoftInputUtils.hideSoftInput(this)
            } else {
                val windowInsetsController = WindowInsetsControllerCompat(window, this)
                windowInsetsController.show(WindowInsetsCompat.Type.systemBars())
            }
        }
    }

    private fun hideIndicator(view: VideoPlayerView) {
        view.bottomContainer.visibility = View.INVISIBLE
    }

    private fun hideOverlays(view: VideoPlayerView) {
        view.bottomContainer.visibility = View.INVISIBLE
        view.topContainer.visibility = View.INVISIBLE
        view.startButton.visibility = View.INVISIBLE
        view.clarityPopWindow?.dismiss()
        // bottomProgressBar is made visible only when screen is neither SCREEN_FULLSCREEN nor SCREEN_TINY.
        if (view.screen != SCREEN_TINY && view.screen != SCREEN_FULLSCREEN) view.bottomProgressBar.visibility = View.VISIBLE
    }

    fun exitPlayer(always : Boolean = false) {
        Jzvd.backPress()
        //不传值的话,让播放器自行决定是否释放
        if (state == STATE_NORMAL || state == STATE_PREPARED || state == STATE_PREPARING || always) {
            Jzvd.setCurrentJzvd(null)
        }
        fullScreenListener?.onFullscreenEnd()
        TOOL_BAR_EXIST = false
    }


}
