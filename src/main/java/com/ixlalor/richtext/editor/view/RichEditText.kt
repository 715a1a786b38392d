/*
 * Rich text editor view that uses an inner TextWatcher to keep paragraph-level spans, such as
 * check boxes and alignment, consistent with the text while the user edits. beforeTextChanged
 * records which paragraph marker characters and newlines a change removes, and onTextChanged
 * records where the change started and whether a single newline was typed. afterTextChanged then
 * uses that shared state to restore paragraph styles through the style controller and to split
 * character spans at a new line break, and it clears every flag at the end. The applying flag is
 * raised while the view changes spans itself, so the watcher skips its marker and restore logic
 * during those nested edits. Selection changes push toolbar state to the controller and step the
 * cursor off marker characters, and touches on check boxes end up in onCheckChanged.
 */
package com.ixlalor.richtext.editor.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.SparseBooleanArray
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import app.editor.span.LineTable
import app.editor.span.Paragraph
import app.editor.span.SelectionRange

import app.richtext2.AlignmentTextSpan
import app.richtext2.BulletSpan
import app.richtext2.CopyableSpan
import app.richtext2.LeadingSpan
import app.richtext2.OrderedNumberSpan
import app.richtext2.PrioritySpan
import app.richtext2.ProportionSpan

import app.richtext3.RichTextConfig
import app.richtext3.RichUiHelper
import app.richtext3.SpanTextUtil

import app.span.LineHighlightSpan
import app.span.LineHighlightSpan.Companion.setAfterLine

import app.util.AppLogger

import checkbox.CheckBoxChangeListener
import checkbox.CheckBoxSpan
import checkbox.ServiceFactory

import com.ixlalor.richtext.editor.R

import richtext.controller.RichTextStyleController
import richtext.style.CheckBoxParagraphApplier
import richtext.style.LazyStyleRegistry
import richtext.style.SpanStyleBase

import command.EditCommand
import command.ParagraphCommand
import command.RichTextCommand
import editor.state.CharacterUndoData
import command.TextCommand
import command.UndoManager

/**
 * Acts as the CheckBoxChangeListener for its own touch handler and for check box style appliers,
 * so check box toggles come back through onCheckChanged.
 */
class RichEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinkEditText(context, attrs, defStyleAttr), CheckBoxChangeListener {
    /**
     * Two entries: index 0 holds the checked image and index 1 the unchecked one; either can be
     * null if the resource cannot be loaded.
     */
    var checkBoxDrawable = arrayOf<Drawable?>(
        ContextCompat.getDrawable(context, R.drawable.checkbox_on),
        ContextCompat.getDrawable(context, R.drawable.checkbox_off)
    )

    init {
        // Focusing the editor does not raise the soft keyboard by itself.
        showSoftInputOnFocus = false
    }

    private var richRecyclerView: RichRecyclerView? = null
    private var specialSpanListener: RichEditTextCallback? = null
    private var styleListener: RichTextStyleController? = null
    val commandId: Int
        get() = -1

    val textCommand: TextCommand?
        get() = null
    private var undoManager: UndoManager? = null
    private var lastCommandId = 0
    private var _position: Int = 0
    private var applying = false
    /**
     * Index of this editor, passed to the ParagraphCommand and RichTextCommand objects built here
     * and written to the max-length log.
     */
    var position: Int
        get() = this._position
        set(value) {this._position = value}

    private var mMaxLength = 30000
    private var addNewlineChar = false
    private var deleteNewLineChar = false
    private var enterKeyPressed = false
    private var onSelectionChangedListener: SizeChangeListener? = null
    /**
     * Line and paragraph table. createParagraph uses it as it stands, while getParagraphLayout
     * re-splits it from the current text first.
     */
    private var paragraphLayout: LineTable = LineTable()
    /**
     * Touches that land on a CheckBoxSpan are routed to this view as the CheckBoxChangeListener.
     */
    private val touchHandler = ServiceFactory(CheckBoxSpan::class.java, this)
    /**
     * Start offset of the latest change, written by onTextChanged before afterTextChanged reads it
     * to check whether a deleted marker sat at the start of the current paragraph.
     */
    private var startPos = -1
    /**
     * Last selection reported to the toolbar. Repeated callbacks with the same range do not
     * trigger another toolbar update.
     */
    private var lastSelectionStart = -1
    private var lastSelectionEnd = -1
    /**
     * Keys 1 to 4 flag the four marker characters found in deleted text. A missing key reads as
     * false, and the whole array is cleared at the end of every afterTextChanged.
     */
    private val deletedSpanCharArray = SparseBooleanArray()
    private var textChangeListenerEnabled = true
    private val textWatchers = mutableListOf<TextWatcher>()

    /**
     * Number of lines spanned by the selection, set as a side effect of getParagraphsInSelection.
     */
    var selectParagraphsCount = 0
    var updateFocusIndexWhenUndo: (() -> Unit)? = null
    var undoNotifyChangeFocusToOther: (() -> Unit)? = null
    private val textWatcher = RichTextWatcher()
    private val attachStateListeners = mutableListOf<View.OnAttachStateChangeListener>()

    private inner class RichTextWatcher: TextWatcher{
        override fun afterTextChanged(s: Editable) {
            // Paragraph that holds the current selection, taken from the cached line table without
            // re-splitting it.
            val currentParagraph: SelectionRange =
                paragraphLayout.createParagraph(this@RichEditText.text, SelectionRange(this@RichEditText))
            // A marker deletion counts only if the change started exactly at the current
            // paragraph's start. The array is overwritten, so restoreStyles later sees only
            // deletions that meet this rule.
            val deletedNumberedListMarker = deletedSpanCharArray.get(1) && startPos == currentParagraph.start
            deletedSpanCharArray.put(1, deletedNumberedListMarker)
            val deletedCheckBoxMarker = deletedSpanCharArray.get(2) && startPos == currentParagraph.start
            deletedSpanCharArray.put(2, deletedCheckBoxMarker)
            val deletedBulletMarker = deletedSpanCharArray.get(3) && startPos == currentParagraph.start
            deletedSpanCharArray.put(3, deletedBulletMarker)
            val deletedAlignmentMarker = deletedSpanCharArray.get(4) && startPos == currentParagraph.start
            deletedSpanCharArray.put(4, deletedAlignmentMarker)
            val isDeleteParagraphSpan = deletedNumberedListMarker || deletedCheckBoxMarker || deletedBulletMarker || deletedAlignmentMarker
            AppLogger.debugWithTag(
                "RichEditText",
                "afterTextChanged enterKeyPressed = $enterKeyPressed," + "isDeleteNewLineChar=$deleteNewLineChar" +
                        " currentParagraph is $currentParagraph, isDeleteParagraphSpan is $isDeleteParagraphSpan,mIsApplying =$applying, mStartPos=$startPos, " +
                        "mDeletedSpanCharArray is $deletedSpanCharArray"
            )
            // When a check box or alignment marker was removed, its checked state or alignment is
            // copied onto the undo command at the top of the stack, so undo can restore the
            // paragraph style. If more than one span is found, the last one wins.
            if (!this@RichEditText.isUndoing() && !applying) {
                if (deletedCheckBoxMarker) {
                    val checkBoxSpans = s.getSpans(currentParagraph.start, currentParagraph.end, CheckBoxSpan::class.java)
                    if (checkBoxSpans != null) {
                        for (checkBoxSpan in checkBoxSpans) {
                            val lastCommand = undoManager?.peekUndo()
                            if (lastCommand is TextCommand) {
                                lastCommand.setChecked(checkBoxSpan.isChecked)
                            }
                        }
                    }
                } else if (deletedAlignmentMarker) {
                    val alignmentTextSpans = s.getSpans(currentParagraph.start, currentParagraph.end, AlignmentTextSpan::class.java)
                    if (alignmentTextSpans != null) {
                        for (alignmentTextSpan in alignmentTextSpans) {
                            val lastCommand = undoManager?.peekUndo()
                            if (lastCommand is TextCommand) {
                                lastCommand.setAlignment(alignmentTextSpan.getAlignment())
                            }
                        }
                    }
                }
            }
            // Typing Enter, deleting a newline or removing a paragraph marker changes paragraph
            // boundaries, so the controller re-derives paragraph styles. applying is set around
            // the call so the edits it makes do not re-enter this logic.
            if (!applying && (enterKeyPressed || deleteNewLineChar || isDeleteParagraphSpan)) {
                applying = true
                val controller = this@RichEditText.styleListener
                controller?.restoreStyles(
                    this@RichEditText,
                    deletedSpanCharArray
                )
                applying = false
            }
            // After a newline was typed, split character spans at the cursor
            if (addNewlineChar) {
                val spans = s.getSpans(currentParagraph.start, currentParagraph.end, PrioritySpan::class.java)
                if (spans != null) {
                    for (span in spans) {
                        val spanStart = s.getSpanStart(span)
                        val spanEnd = s.getSpanEnd(span)
                        // Only spans that start before the paragraph, end before its end and are
                        // not ProportionSpan are split, and only when the cursor lies inside them.
                        // For example, a span over 2..10 with the paragraph at 5..12 and the
                        // cursor at 6 becomes 2..6 plus a clone over 6..10, with different span
                        // flags on the two parts.
                        if (currentParagraph.start > spanStart && spanEnd < currentParagraph.end && span !is ProportionSpan) {
                            val selectionEnd = this@RichEditText.selectionEnd
                            if (selectionEnd < spanStart || selectionEnd > spanEnd) {
                                continue
                            }
                            s.removeSpan(span)
                            s.setSpan(span, spanStart, selectionEnd, 33)
                            s.setSpan(span.clone(), selectionEnd, spanEnd, 34)
                        }
                    }
                }
            }
            // Reset happens on every call, so each flag describes only the single change that just
            // completed.
            deleteNewLineChar = false
            enterKeyPressed = false
            addNewlineChar = false
            deletedSpanCharArray.clear()

        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            if (s is Spanned) {
                val lineForOffset = layout.getLineForOffset(start)
                // Passes the layout line of the change start to the highlight span helper before
                // the text changes.
                s.setAfterLine(lineForOffset)
            }
            // Remember which paragraph marker characters are about to be deleted
            if (!applying && count > 0) {
                val subSequence = s.subSequence(start, start + count)
                deletedSpanCharArray.put(1, subSequence.contains("\u200b"))
                deletedSpanCharArray.put(2, subSequence.contains("\u200c"))
                deletedSpanCharArray.put(3, subSequence.contains("\u200d"))
                deletedSpanCharArray.put(4, subSequence.contains("\u200e"))
                deleteNewLineChar = subSequence.contains('\n')
            }
            if (!this@RichEditText.isUndoing()) {
                var newxtCmdId = -1
                // Empty ProportionSpans sitting just after the deleted character would be orphaned
                // by joining the lines. Each one is removed and its value stored as a change in a
                // ParagraphCommand so undo can bring it back.
                val spanStart = start + 1
                if (deleteNewLineChar && s is Editable && spanStart <= s.length) {
                    val spans = s.getSpans(spanStart, spanStart, ProportionSpan::class.java)
                    for (span in spans) {
                        val proportionSpanStart = s.getSpanStart(span)
                        val end = s.getSpanEnd(span)
                        if (proportionSpanStart == end) {
                            s.removeSpan(span)
                            val paragraphCommand = ParagraphCommand(
                                this@RichEditText.richRecyclerView!!,
                                this@RichEditText.styleListener!!,
                                this@RichEditText.position,
                                this@RichEditText.undoManager!!
                            )
                            newxtCmdId = this@RichEditText.commandId
                            paragraphCommand.setCommandId(newxtCmdId)
                            paragraphCommand.setStyleType(9)
                            val range = SelectionRange(proportionSpanStart, end)
                            val objectValue = span.value
                            paragraphCommand.getChanges()
                                .add(CharacterUndoData(range, 0, -1, objectValue))
                            this@RichEditText.addToUndoStack(paragraphCommand)
                        }
                    }
                }
                // The removed text is copied and stripped of paragraph spans before it is stored
                // as the deleted content of the text command.
                if (count > 0 && s is Editable) {
                    val spannableStringBuilder =
                        SpannableStringBuilder(s.subSequence(start, start + count))
                    var next = -1
                    this@RichEditText.removeParagraphSpans(spannableStringBuilder)
                    // For a one-character deletion, a PrioritySpan starting exactly at the deleted
                    // offset is noted as the span start, so undo can tell where such a span began.
                    if (count == 1) {
                        val prioritySpans = s.getSpans(start, start, PrioritySpan::class.java)
                        for (span in prioritySpans) {
                            if (s.getSpanStart(span) == start) {
                                next = start
                            }
                        }
                    }
                    val textCommand = this@RichEditText.textCommand
                    if (textCommand != null) {
                        textCommand.setAction(0)
                        textCommand.setContent(spannableStringBuilder)
                        textCommand.start = start
                        textCommand.setSpanStart(next)
                        // A pure deletion (after == 0) takes a fresh id. For a replacement (after
                        // > 0) the id is kept in lastCommandId so that onTextChanged can give the
                        // insertion half the same id.
                        if (after == 0) {
                            textCommand.setCommandId(if (newxtCmdId == -1) commandId else newxtCmdId)
                        } else if (after > 0) {
                            lastCommandId = commandId
                            textCommand.setCommandId(this@RichEditText.lastCommandId)
                        }
                    }
                    this@RichEditText.addToUndoStack(textCommand)
                }
            }
        }

        override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
            // Recorded before any other check so afterTextChanged always has the start of this
            // change.
            startPos = start
            try {
                if (!applying && count > 0) {
                    val subSequence = text.subSequence(start, start + count)
                    val length: Int = subSequence.length
                    // A multi-character insertion containing a newline (for example a paste) may
                    // cut a paragraph span, so the paragraph style at the insertion point is
                    // re-applied. A single typed character only records whether it was a newline.
                    if (length > 1 && subSequence.contains('\n')) {
                        this@RichEditText.updateParagraphSpan(this@RichEditText.text, start)
                    } else if (count == 1) {
                        addNewlineChar = subSequence[0] == '\n'
                        AppLogger.debugWithTag(
                            "RichEditText",
                            "onTextChanged isAddNewlineChar=$addNewlineChar"
                        )
                    }
                }
                // The inserted text, without paragraph spans, becomes an insert command. When
                // before > 0 it reuses lastCommandId from beforeTextChanged, pairing it with the
                // deletion half of the same replacement.
                if (!this@RichEditText.isUndoing() && count > 0) {
                    val spannableStringBuilder = SpannableStringBuilder(text.subSequence(start, start + count))
                    this@RichEditText.removeParagraphSpans(spannableStringBuilder)
                    val textCommand = this@RichEditText.textCommand
                    if (textCommand != null) {
                        textCommand.setAction(1)
                        textCommand.setContent(spannableStringBuilder)
                        textCommand.start = start
                        textCommand.setTotalLength(text.length)
                        if (before == 0) {
                            textCommand.setCommandId(commandId)
                        } else if (before > 0) {
                            textCommand.setCommandId(lastCommandId)
                        }
                    }
                    this@RichEditText.addToUndoStack(textCommand)
                }
            } catch (e: IndexOutOfBoundsException) {
                AppLogger.errorWithThrowable("RichEditText", "", e)
            }
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // In compact mode the check box touch handler is bypassed. Otherwise it gets the event
        // first, and the normal dispatch runs only if it does not consume the event. A null event
        // returns false.
        return if (RichUiHelper.getIsCompact()) {
            super.dispatchTouchEvent(event)
        } else {
            event != null && (touchHandler.handleTouchEvent(event) || super.dispatchTouchEvent(
                event
            ))
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The watcher is added on attach and removed on detach, so a view that is attached and
        // detached repeatedly keeps at most one registration.
        addTextChangedListener(textWatcher)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeTextChangedListener(textWatcher)
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        // While notification is off, neither the listener nor the toolbar hears about the change,
        // and the cursor is not adjusted. setRichText and the cursor step below rely on this.
        if (!mNotifySelectionChange) {
            return
        }
        if (mNotifySelectionChange && this.isTextChangeListenerEnabled) {

            onSelectionChangedListener?.onSizeChanged(selStart, selEnd)
        }
        val editable = text
        val lineStart = SpanTextUtil.prevLineStart(editable.toString(), selStart)
        val currentChar = if (editable == null || selStart >= editable.length) null else editable[selStart]
        // The empty branch covers a cursor on a zero-width character with more text after the line
        // start. Every other case updates the toolbar only when the range really changed, and not
        // while applying.
        if (editable != null && currentChar != null && SpanTextUtil.isZeroWidth(currentChar)  && editable.length > lineStart + 1) {}
        else {
            if (lastSelectionStart != selStart || lastSelectionEnd != selEnd) {
                lastSelectionStart = selStart
                lastSelectionEnd = selEnd
                if (!applying) {
                    styleListener?.updateToolBarState(this, selStart, selEnd)
                }
            }
            return
        }
        // Keep the cursor from resting on a zero-width paragraph marker
        mNotifySelectionChange = false
        // A collapsed cursor moves one character forward, except in right-to-left layouts. A range
        // drops its first character only if that does not pass the end. For example, a cursor at a
        // marker on offset 10 moves to 11.
        if (selStart == selEnd) {
            if(!RichUiHelper.isRtl()) {
                setSelection(selStart + 1, selEnd + 1)
            }
        } else {
            val adjusted = selStart + 1
            if (adjusted <= selEnd) {
                setSelection(adjusted, selEnd)
            }
        }
        mNotifySelectionChange = true
    }

    private fun applyMaxLength(maxCount: Int, msgResId: Int) {
        mMaxLength = maxCount

        val filter = LengthLimitFilter(context.applicationContext, mMaxLength, msgResId)
        // Replaces every existing input filter with this one length filter.
        filters = arrayOf(filter)
        AppLogger.debugWithTag("RichEditText", "setMaxLength mPosition = $position" + ", maxCount = $maxCount")
    }

    private fun removeParagraphSpans(text: SpannableStringBuilder) {
        // Works on a detached copy, so the spans on the editor text stay in place.
        val spans = text.getSpans(0, text.length, LeadingSpan::class.java)
        for (span in spans) {
            text.removeSpan(span)
        }
    }

    // Re-applies a paragraph style whose span starts at the line of startPos
    private fun updateParagraphSpan(spannable: Editable?, startPos: Int) {
        if (spannable != null) {
            // Only LeadingSpans that cover startPos are considered.
            val spans = spannable.getSpans(startPos, startPos, LeadingSpan::class.java)
            if (spans != null) {
                for (span in spans) {
                    val spanStart = spannable.getSpanStart(span)
                    val spanEnd = spannable.getSpanEnd(span)
                    val prevLineStart = SpanTextUtil.prevLineStart(spannable.toString(), startPos)
                    val nextLineEnd = SpanTextUtil.nextLineEnd(spannable.toString(), startPos)
                    AppLogger.debugWithTag(
                        "RichEditText",
                        "updateParagraphSpan spanStart=" + spanStart + ",spanEnd=" + spanEnd + ",lineStart=" + prevLineStart
                    )
                    // The style is re-applied only when the span begins at the start of the line
                    // that holds startPos. The span is removed first and then rebuilt by its style
                    // over the range from that line start to the next line end.
                    if (spanStart == prevLineStart) {
                        val range = SelectionRange(prevLineStart, nextLineEnd)
                        spannable.removeSpan(span)
                        this.applying = true
                        if (span is OrderedNumberSpan) {
                            LazyStyleRegistry.getListStyle.applyToSelection(this, range, true, null)
                        } else if (span is BulletSpan) {
                            LazyStyleRegistry.getQuoteStyle.applyToSelection(this, range, true, null)
                        } else if (span is CheckBoxSpan) {
                            // The check box style is shared, so its checked value is set from the
                            // old span before applying to keep the paragraph's state.
                            LazyStyleRegistry.getSpanStyle.checked = span.isChecked
                            LazyStyleRegistry.getSpanStyle.applyToSelection(this, range, true, null)
                        } else if (span is AlignmentTextSpan) {
                            LazyStyleRegistry.getParagraphStyle.applyToSelection(this, range, span.value, null)
                        }
                        this.applying = false
                    }
                }
            }
        }
    }

    /**
     * Re-splits on every call, so the result matches the current text at the cost of a full pass.
     */
    private fun getParagraphLayout(): LineTable {
        paragraphLayout.splitLines(text)
        return paragraphLayout
    }

    /**
     * applying is held for the whole call so the text watcher ignores edits the style makes. The
     * change listener is notified only when the style reports success.
     */
    fun <V, C : CopyableSpan> applyStyle(style: SpanStyleBase<V, C>, value: V, command: EditCommand?): Boolean {
        applying = true
        if (style is CheckBoxParagraphApplier) {
            style.listener = this
        }
        var result = style.apply(this, value, command)
        if (result) {
            specialSpanListener?.onRichEditTextChanged(this)
        }
        applying = false
        return result
    }

    /**
     * With directly = true, returns the paragraphs from the last split without re-reading the
     * text, which may no longer match the current text.
     */
    fun getParagraphList(directly: Boolean): ArrayList<Paragraph> {
        if (directly) {
            return paragraphLayout.paragraphs
        }
        return getParagraphLayout().paragraphs
    }

    /**
     * Shared check box style resets the boxes between start and end, then notifies the listener
     * and pushes a RichTextCommand as an undo point.
     */
    override fun onCheckChanged(start: Int, end: Int, checked: Boolean) {
        val checkBoxStyle = LazyStyleRegistry.getSpanStyle
        checkBoxStyle.listener = this
        checkBoxStyle.resetCheckBoxes(this, start, end, checked)
        specialSpanListener?.onRichEditTextChanged(this)
        val command = RichTextCommand(richRecyclerView!!, position, undoManager!!)
        undoManager!!.addUndoPoint(command)
    }

    override fun shouldHandleEnterKey(): Boolean {
        val editableText: Editable? = text
        val selectionRange = SelectionRange(this)
        val createParagraph: SelectionRange = paragraphLayout.createParagraph(editableText, selectionRange)
        // A one-character paragraph made only of a configured zero-width character returns true
        // without flagging Enter. Every other case sets enterKeyPressed so afterTextChanged
        // restores paragraph styles, and returns false.
        if (createParagraph.length() == 1) {
            val firstChar: Char? = editableText?.get(createParagraph.start)
            if (RichTextConfig.zeroWidthChars.contains(firstChar)) {
                return true
            }
        }
        this.enterKeyPressed = true
        return false
    }

    fun getParagraphsInSelection(): SelectionRange {
        val selection = SelectionRange(this)
        val paragraphLayout = getParagraphLayout()
        val lineIndex = paragraphLayout.getLineIndex(selection.start)
        // For a non-collapsed selection, end - 1 keeps a selection ending exactly at a line
        // boundary from counting the next line. For example, with line 0 covering 0..5, a
        // selection 0..5 gives endLineIndex = 0 and a count of 1.
        val endLineIndex = paragraphLayout.getLineIndex(if (selection.isCollapsed) selection.end else selection.end - 1)
        // Also stores the line count in selectParagraphsCount. The returned range runs from the
        // start of the first selected line to the end of the last one.
        selectParagraphsCount = endLineIndex - lineIndex + 1
        return SelectionRange(paragraphLayout.getLineStart(lineIndex), paragraphLayout.getLineEnd(endLineIndex))
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        isUndoing()
        super.setText(text, type)
    }

    fun addToUndoStack(command: EditCommand?) {
        if (command != null) {
            AppLogger.debugWithTag("RichEditText", "addToUndoStack $command")
        }
    }

    fun isUndoing(): Boolean {
        return false
    }

    val isTextChangeListenerEnabled: Boolean
        get() = textChangeListenerEnabled

    fun setInUndo(isInUndo: Boolean) {}

    fun setMaxLength(maxCount: Int) {
        this.applyMaxLength(maxCount, R.string.rich_note_reach_folder_name_lenth_limit)
    }

    fun setNotifySelectionChangeEnabled(enabled: Boolean) {
        mNotifySelectionChange = enabled
    }

    fun setOnSelectionChangedListener(selChangeListener: SizeChangeListener?) {
        onSelectionChangedListener = selChangeListener
    }

    fun setRichRecyclerView(recyclerView: RichRecyclerView?) {
        richRecyclerView = recyclerView
    }

    fun setRichText(newText: Editable?) {
        // Notification stays off while the text is replaced and styles are rebuilt, so the
        // intermediate selections reach neither the listener nor the toolbar.
        mNotifySelectionChange = false
        setText(newText)
        LazyStyleRegistry.getColorStyle.refresh(this)
        // Styles are restored with the attached controller if there is one, or else with a fresh
        // RichTextStyleController. Nothing is restored while applying is set.
        if (styleListener != null) {
            if (!applying) {
                this.applying = true
                styleListener?.restoreStyles(
                    this,
                    deletedSpanCharArray
                )
                this.applying = false
            }
        } else if (!applying) {
            this.applying = true
            RichTextStyleController().restoreStyles(
                this,
                deletedSpanCharArray
            )
            this.applying = false
        }
        mNotifySelectionChange = true
    }

    fun setSpanAppliedListener(listener: RichEditTextCallback?) {
        specialSpanListener = listener
    }

    /**
     * The flag only gates the selection listener callback in onSelectionChanged, and the text
     * watcher does not read it.
     */
    fun setTextChangeListenerEnabled(enable: Boolean) {
        this.textChangeListenerEnabled = enable
    }

    fun setUndoManager(undoManager: UndoManager?) {}

    companion object
}
