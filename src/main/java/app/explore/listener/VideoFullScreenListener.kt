package app.explore.listener

/**
 * Told when a video player enters or leaves full screen.
 */
interface VideoFullScreenListener {
    fun onFullscreenStart()

    fun onFullscreenEnd()
}
