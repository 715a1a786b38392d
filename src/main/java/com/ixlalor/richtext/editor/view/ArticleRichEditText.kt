/*
 * An EditText for article bodies that keeps a paragraph table, sends checkbox touches to a span
 * handler, and reports selection and style changes to callers. A ParagraphStyleWatcher is attached
 * as a text watcher only while the view is in a window. Its line table is re-split from the
 * current text each time it is read through paragraphLines. Its suppressChanges flag mutes the
 * custom selection callback while a style is applied or rich text is loaded. Selection changes
 * first push the caret past a zero-width character, then notify only when the start or end really
 * moved.
 */
package com.ixlalor.richtext.editor.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.SparseBooleanArray
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.ixlalor.richtext.editor.R
import app.richtext2.CopyableSpan
import checkbox.CheckBoxChangeListener
import checkbox.CheckBoxSpan
import checkbox.ServiceFactory
import app.richtext3.RichTextConfig
import app.richtext3.RichUiHelper
import app.richtext3.SpanTextUtil
import richtext.style.SpanStyle
import richtext.style.SpanStyleLazies
import app.editor.span.LineTable
import app.editor.span.Paragraph
import app.editor.span.ParagraphStyleWatcher
import app.editor.span.SelectionRange
import app.util.AppLogger
import app.util.SoftInputUtils
import java.util.ArrayList

class ArticleRichEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinkEditText(context, attrs, defStyleAttr), CheckBoxChangeListener {

    private var spanAppliedListener: ArticleTextListener? = null

    fun setSpanAppliedListener(listener: ArticleTextListener?) {
        spanAppliedListener = listener
    }

    var onCustomSelectionChanged: ((ArticleRichEditText, Int, Int) -> Unit)? = null
    var flushParagraphStyles: ((ArticleRichEditText, SparseBooleanArray) -> Unit)? = null

    /**
     * Gets every touch first outside compact mode; when it reports the event as handled, normal
     * dispatch is skipped.
     */
    private val touchHandler = ServiceFactory(CheckBoxSpan::class.java, this)

    /**
     * Makes this view the quote span's checkbox listener, refreshes the boxes in start..end to the
     * new state, then reports the text change.
     */
    override fun onCheckChanged(start: Int, end: Int, checked: Boolean) {
        SpanStyleLazies.quoteSpan.let { span ->
            span.checkBoxListener = this
            span.refreshCheckBoxes(this, start, end, checked)
            spanAppliedListener?.onArticleTextChanged(this)
        }
    }

    /**
     * Stays 30000 until setMaxLength replaces it.
     */
    private var maxLength: Int = 30000
        private set

    fun setMaxLength(maxLength: Int) {
        this.applyMaxLength(maxLength, R.string.rich_note_reach_folder_name_lenth_limit)
    }

    /**
     * setFilters replaces the whole filter array, so any InputFilter set earlier is dropped in
     * favour of this single length filter.
     */
    private fun applyMaxLength(maxLength: Int, limitResId: Int) {
        this.maxLength = maxLength
        setFilters(
            arrayOf(
                LengthLimitFilter(
                    context.applicationContext,
                    this.maxLength,
                    limitResId
                )
            )
        )
        AppLogger.debugWithTag("ArticleRichEditText", "setMaxLength mPosition = $position, maxCount = $maxLength")
    }

    /**
     * -1 is never a real selection offset, so after a reset the next onSelectionChanged always
     * counts as a change.
     */
    private var lastSelectionStart: Int = -1
    private var lastSelectionEnd: Int = -1

    private var textChangeListenerEnabled: Boolean = true

    val isTextChangeListenerEnabled: Boolean
        get() = textChangeListenerEnabled

    fun setTextChangeListenerEnabled(enable: Boolean) {
        textChangeListenerEnabled = enable
    }

    private val textWatchers = mutableListOf<TextWatcher>()
    private val attachStateListeners = mutableListOf<View.OnAttachStateChangeListener>()

    /**
     * Remembered so removeAllTextWatchers can undo it; watchers added with plain
     * addTextChangedListener, such as the paragraph watcher, are not tracked and stay attached.
     */
    fun addTextWatcher(textWatcher: TextWatcher) {
        super.addTextChangedListener(textWatcher)
        textWatchers.add(textWatcher)
    }

    fun addAttachStateListener(onAttachStateChangeListener: View.OnAttachStateChangeListener) {
        super.addOnAttachStateChangeListener(onAttachStateChangeListener)
        attachStateListeners.add(onAttachStateChangeListener)
    }

    fun removeAllTextWatchers() {
        for (watcher in textWatchers) {
            super.removeTextChangedListener(watcher)
        }
        textWatchers.clear()
    }

    fun removeAllAttachStateListeners() {
        for (listener in attachStateListeners) {
            super.removeOnAttachStateChangeListener(listener)
        }
        attachStateListeners.clear()
    }

    private var onSelectionChangedListener: SizeChangeListener? = null

    fun setOnSelectionChangedListener(listener: SizeChangeListener?) {
        onSelectionChangedListener = listener
    }

    var selectParagraphsCount = 0

    /**
     * A null event returns false without any dispatch; otherwise super runs only when the checkbox
     * handler declines the event.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (RichUiHelper.getIsCompact()) {
            return super.dispatchTouchEvent(event)
        }
        return event != null && (touchHandler.handleTouchEvent(event) || super.dispatchTouchEvent(event))
    }

    private val paragraphLinesHelper = ParagraphStyleWatcher(this)

    fun setUseSpanSerial(use: Boolean) {
        paragraphLinesHelper.enabled = use
    }

    /** Reports the current selection again, so listeners show the styles at the caret. */
    fun resetSpans() {
        // Clearing the remembered selection makes the change check below pass even if the caret
        // has not moved.
        lastSelectionStart = -1
        lastSelectionEnd = -1
        onSelectionChanged(selectionStart, selectionEnd)
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        // Also ends the re-entrant call made by setSelection below, and every call made while
        // setRichText loads text.
        if (!mNotifySelectionChange) return
        if (mNotifySelectionChange && textChangeListenerEnabled) {
            onSelectionChangedListener?.onSizeChanged(getSelectionStart(), getSelectionEnd())
        }
        val character = text
        val lineStart = SpanTextUtil.prevLineStart(character.toString(), selStart)
        // When the caret sits on a zero-width character and the text reaches past lineStart + 1,
        // the selection is pushed one step right and the method returns without notifying.
        // Example: caret 4..4 becomes 5..5 (left in place for RTL), and 4..7 becomes 5..7. The
        // nested onSelectionChanged that setSelection triggers then reports the new offsets.
        if (character != null && selStart < character.length && SpanTextUtil.isZeroWidth(character[selStart])) {
            if (character.length > lineStart + 1) {
                mNotifySelectionChange = false
                if (selStart == selEnd) {
                    if (!RichUiHelper.isRtl()) setSelection(selStart + 1, selEnd + 1)
                } else if (selStart + 1 <= selEnd) {
                    setSelection(selStart + 1, selEnd)
                }
                mNotifySelectionChange = true
                return
            }
        }

        // 发生变化时才通知
        if (lastSelectionStart != selStart || lastSelectionEnd != selEnd) {
            lastSelectionStart = selStart
            lastSelectionEnd = selEnd
            // True only inside applyStyle and the flush in setRichText.
            if (!paragraphLinesHelper.suppressChanges) {
                onCustomSelectionChanged?.invoke(this, selStart, selEnd)
            }
        }
    }

    /**
     * Re-splits the current text on every read, so repeated reads in one method redo the work.
     */
    private val paragraphLines: LineTable
        get() {
            paragraphLinesHelper.paragraphLocator.splitLines(text)
            return paragraphLinesHelper.paragraphLocator
        }

    val paragraphsInSelection: SelectionRange
        get() {
            val selection = SelectionRange(this)
            val paragraphLines = paragraphLines
            val start = paragraphLines.getLineIndex(selection.start)
            val end = if (selection.isCollapsed) {
                selection.end
            } else {
                selection.end - 1
            }.let {
                paragraphLines.getLineIndex(it)
            }

            selectParagraphsCount = end - start + 1

            val lineStart = paragraphLines.getLineStart(start)
            val lineEnd = paragraphLines.getLineEnd(end)

            return SelectionRange(lineStart, lineEnd)
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Edits made while detached are not seen by the paragraph watcher.
        addTextChangedListener(paragraphLinesHelper.watcher)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeTextChangedListener(paragraphLinesHelper.watcher)
    }

    var position: Int = 0


    /**
     * With directly true the last split is returned as is and can lag behind the text; otherwise
     * the text is split again first.
     */
    fun getParagraphs(directly: Boolean): ArrayList<Paragraph> {
        return if (directly)
            paragraphLinesHelper.paragraphLocator.paragraphs
        else
            // recalculate before get
            paragraphLines.paragraphs
    }

    /**
     * Index 0 is the checked image and index 1 the unchecked one.
     */
    var checkBoxDrawable = arrayOf(
        ContextCompat.getDrawable(context, R.drawable.checkbox_on),
        ContextCompat.getDrawable(context, R.drawable.checkbox_off)
    )

    /**
     * Returns true when notEnterKey is set or the caret's paragraph is a single zero-width
     * character; only the false path marks pendingCheck on the paragraph watcher.
     */
    override fun shouldHandleEnterKey(): Boolean {
        if (notEnterKey) {
            return true
        }
        val sourceText = text
        val selectionRange = SelectionRange(this)

        val paragraph =
            paragraphLinesHelper.paragraphLocator.createParagraph(sourceText, selectionRange)

        // With null text, contains gets null and the check fails.
        if (paragraph.length() == 1 && RichTextConfig.zeroWidthChars.contains(sourceText?.get(paragraph.start))) {
            return true
        }

        paragraphLinesHelper.pendingCheck = true
        return false
    }

    fun setMinHeightIfChanged(minHeight: Int) {
        if (minHeight != this.minimumHeight) this.minimumHeight = minHeight
    }

    /**
     * suppressChanges brackets the apply, so selection moves made by the style do not reach
     * onCustomSelectionChanged; the listener hears only a successful apply.
     */
    fun <V, C : CopyableSpan> applyStyle(style: SpanStyle<V, C>, value: V): Boolean {
        paragraphLinesHelper.suppressChanges = true
        val res = style.apply(this, value)
        if (res) spanAppliedListener?.onArticleTextChanged(this)
        paragraphLinesHelper.suppressChanges = false
        return res
    }

    /**
     * Selection notices are off while the text is replaced. The style flags are flushed once, and
     * only when this is not already nested in a suppressed section.
     */
    fun setRichText(text: Editable?) {
        mNotifySelectionChange = false
        setText(text)
        if (!paragraphLinesHelper.suppressChanges) {
            paragraphLinesHelper.suppressChanges = true
            flushParagraphStyles?.invoke(this, paragraphLinesHelper.styleFlags)
            paragraphLinesHelper.suppressChanges = false
        }
        mNotifySelectionChange = true
    }

    fun setNotifySelectionChangeEnabled(notifySelectionChange: Boolean) {
        this.mNotifySelectionChange = notifySelectionChange
    }

    fun showSoftInput() {
        SoftInputUtils.showSoftInput2(this)
    }

    init {
        // The keyboard is not raised by focus alone; showSoftInput raises it.
        showSoftInputOnFocus = false
    }

    companion object
}
