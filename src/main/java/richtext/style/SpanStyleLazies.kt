/*
 * Holds one shared instance of each of nine style classes, each created on first access to its
 * property.
 */
package richtext.style

class SpanStyleLazies {
    companion object {
        /**
         * Each lazy runs its initializer at most once. With SYNCHRONIZED, threads reading the
         * property for the first time at the same moment wait on a lock, and all of them get the
         * same object.
         */
        private val groupSpanLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ArticleAlignmentStyle() }
        private val paragraphSpanLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ItalicStyle() }
        private val lineSpanLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { BulletStyleApplier() }
        private val quoteSpanLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CheckBoxStyleApplier() }
        private val boldSpanLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { NumberStyleApplier() }
        private val fontSpanLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ToggleStyleApplier() }
        private val colorSpanLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { LineNumberStyleApplier() }
        private val listSpanLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RelativeSizeFormat() }
        private val alignSpanLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { BoldFormat() }
        /**
         * Each getter reads .value, so the first call builds the style and later calls return the
         * same object.
         */
        val groupSpan: ArticleAlignmentStyle get() = groupSpanLazy.value
        val paragraphSpan: ItalicStyle get() = paragraphSpanLazy.value
        val lineSpan: BulletStyleApplier get() = lineSpanLazy.value
        val quoteSpan: CheckBoxStyleApplier get() = quoteSpanLazy.value
        val boldSpan: NumberStyleApplier get() = boldSpanLazy.value
        val fontSpan: ToggleStyleApplier get() = fontSpanLazy.value
        val colorSpan: LineNumberStyleApplier get() = colorSpanLazy.value
        val listSpan: RelativeSizeFormat get() = listSpanLazy.value
        val alignSpan: BoldFormat get() = alignSpanLazy.value
    }
}
