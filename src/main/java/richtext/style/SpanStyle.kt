/*
 * Base for styles that apply a value of type V and find spans of type C in text, with the span
 * finder built lazily from C.
 */
package richtext.style

import android.text.Spannable
import com.ixlalor.richtext.editor.view.ArticleRichEditText
import app.richtext2.CopyableSpan
import richtext.processor.SpanConstants
import richtext.processor.SpanFactory
import app.editor.span.SelectionRange
import java.lang.reflect.ParameterizedType

abstract class SpanStyle<V, C : CopyableSpan> {
    private var spanFinder: SpanFactory? = null
    abstract fun apply(editor: ArticleRichEditText, value: V): Boolean

    /**
     * 查找指定范围内的span
     * @param str Spannable
     * @param selection SelectionRange
     * @param mode SpanConstants
     * @return List<CopyableSpan>?
     */
    fun findSpans(str: Spannable, selection: SelectionRange, mode: SpanConstants): List<CopyableSpan> {
        // The class of C is read from the last type argument of the direct superclass. A subclass
        // must therefore extend a parameterized style with a concrete span class. The factory is
        // built once and reused on later calls.
        if (spanFinder == null) {
            val type =
                (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments.let {
                    it[it.size - 1]
                } as Class<out CopyableSpan>
            spanFinder = createProcessor(type)
        }
        return spanFinder!!.findSpans(str, selection, mode)
    }

    protected abstract fun createProcessor(spanClazz: Class<out CopyableSpan>): SpanFactory

}
