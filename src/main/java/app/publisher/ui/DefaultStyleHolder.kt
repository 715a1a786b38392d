package app.publisher.ui

import android.graphics.Color

object DefaultStyleHolder {
    class TextStyle(
        val content: ContentStyle = ContentStyle(),
        val title: TitleStyle = TitleStyle()
    ) {

        /**
         * textSize is a getter that returns 8f on each read, not a stored value.
         */
        class ContentStyle() {
            val textSize: Float
                get() {
                    return 8f
                }

            private var color = Color.BLACK

            val maxLines: Int = 5
            val lineSpacing: Float = 15f
            val textAlignment: Int = android.view.View.TEXT_ALIGNMENT_GRAVITY
        }

        class TitleStyle() {
            private val textSize: Float = 2f

            private var color = Color.BLACK

            private val maxLines: Int = 5
            private val lineSpacing: Float = 23f
        }
    }

    /**
     * One shared instance built from the default ContentStyle and TitleStyle. Only ContentStyle
     * exposes its values.
     */
    internal val defaultStyle: TextStyle = TextStyle()
}
