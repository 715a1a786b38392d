package app.image

/** The colours read from a loaded picture; mainColor is its dominant colour when one was found. */
class ImagePalette(private val mainColor: Int?) {
    fun getMainColor(defaultColor: Int): Int = mainColor ?: defaultColor
}
