/*
 * Keeps one shared instance of each style class in a companion object. Each instance is built only
 * when its getter is first read, and every later read returns that same object. Each getter just
 * reads the value of one lazy holder, so no instance exists until some caller asks for it.
 */
package richtext.style

/**
 * Shared style instances, each created lazily on first use.
 */
class LazyStyleRegistry {
    companion object {

        /**
         * SYNCHRONIZED mode runs the initializer at most once, even when several threads read the
         * getter at the same time; the other threads wait and receive the same instance.
         */
        private val valueStyleLazy =  lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            BooleanStyleFormat()
        }

        private val alignmentStyleLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            CheckBoxSpanFactory()
        }

        private val fontStyleLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            TextSizeStyle()
        }
        private val colorStyleLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            IntegerSpanFormat()
        }
        private val sizeStyleLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            BoldStyle()
        }
        private val listStyleLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            NumberedListApplier()
        }
        private val quoteStyleLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            BulletListFormat()
        }
        private val paragraphStyleLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AlignmentStyle()
        }

        private val spanStyleLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            CheckBoxParagraphApplier()
        }

        val getValueStyle: BooleanStyleFormat
            get() = valueStyleLazy.value

        /**
         * Reads alignmentStyleLazy, so it returns the CheckBoxSpanFactory built there.
         */
        val getFontStyle: CheckBoxSpanFactory
            get() = alignmentStyleLazy.value

        val getSizeStyle: BoldStyle
            get() = sizeStyleLazy.value


        val getColorStyle: IntegerSpanFormat
            get() = colorStyleLazy.value

        val getListStyle: NumberedListApplier
            get() = listStyleLazy.value

        val getQuoteStyle: BulletListFormat
            get() = quoteStyleLazy.value
        

        val getParagraphStyle: AlignmentStyle
            get() = paragraphStyleLazy.value


        val getSpanStyle: CheckBoxParagraphApplier
            get() = spanStyleLazy.value
    }
}
