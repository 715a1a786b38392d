/*
 * Base for a style that takes values of type V and works with spans of type C; findSpans builds
 * its span lookup on first use and reuses it afterwards.
 */
package richtext.style

import android.text.Spannable
import app.editor.span.SelectionRange
import app.richtext2.CopyableSpan
import com.ixlalor.richtext.editor.view.RichEditText
import editor.state.StyleCommand
import richtext.processor.SpanConstants
import richtext.processor.SpanFactory
import java.lang.reflect.ParameterizedType

abstract class SpanStyleBase<V, C : CopyableSpan> {
    private var processor: SpanFactory? = null

    /**
     * The class is read from the direct superclass's type arguments, for example C in
     * ParagraphStyleBase<V, C>. The concrete class must therefore extend it with concrete type
     * arguments, or the casts fail on the first call.
     */
    fun findSpans(text: Spannable, selection: SelectionRange, type: SpanConstants): List<CopyableSpan> {
        if (processor == null) {
            // the span class is the last type argument of the subclass
            val superType = javaClass.genericSuperclass
            val types = (superType as ParameterizedType).actualTypeArguments
            val classType = types[types.size - 1] as Class<out CopyableSpan>
            processor = createSpanProcessor(classType)
        }
        return processor!!.findSpans(text, selection, type)
    }

    abstract fun apply(editor: RichEditText, value: V, command: StyleCommand?): Boolean

    protected abstract fun createSpanProcessor(spanClazz: Class<out CopyableSpan>): SpanFactory
}
