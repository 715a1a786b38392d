package navigation

import app.image.ImagePalette

/** The plaza's image options: a cover load reports the brightness of the picture it loaded. */
object PlazaNavigator {
    interface ImageOptions {
        fun onBrightnessChanged(brightness: ImagePalette?)
    }
}
