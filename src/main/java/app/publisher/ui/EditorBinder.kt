/*
 * Binds an article item's title and body rich-text editors to a RichArticleItem and an
 * ArticleEditListener. Each bind call sets a length limit and replaces the editor's listeners. It
 * then loads the item's text with text-change listening switched off and switches it back on, so
 * only later edits copy text back into articleData.text and notify the listener. The title and
 * content paths mirror each other, differing in limits, styling and which listener calls taps,
 * edits and touches trigger. The only shared state is spanSerialDisabled, which is read on every
 * content bind.
 */
package app.publisher.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.article.ArticleEditListener
import app.common.util.LocaleInfo
import app.model.RichArticleItem
import com.ixlalor.richtext.editor.view.ArticleRichEditText
import com.ixlalor.richtext.editor.view.ArticleTextListener
import com.ixlalor.richtext.editor.view.ConfirmCallback
import com.ixlalor.richtext.editor.view.EditorMarker
import com.ixlalor.richtext.editor.view.SizeChangeListener
import com.ixlalor.richtext.editor.view.ViewClickListener
import com.ixlalor.richtext.editor.view.ViewSelectListener
import oss.model.articleTitleLimitOrZero
import oss.model.globalSettingInfo
import oss.model.pollContentLimitOrZero

/**
 * 文章编辑器内容绑定工具，负责标题与正文 RichEditText 的交互、样式初始化及观察。
 */
object EditorBinder {
    // true 时禁用 span 序号
    private var spanSerialDisabled = false

    /**
     * A poll forces 0 here, so polls always use the fallback. Any value ≤ 0 becomes 20 when
     * LocaleInfo is enabled, else 100. For example, a setting of 0 with the locale disabled gives
     * 100, and a setting of 50 on a non-poll gives 50.
     */
    private fun titleMaxLength(isPoll: Boolean): Int {
        return (if (isPoll) 0 else globalSettingInfo.articleTitleLimitOrZero).let {
            if (it <= 0) {
                if (LocaleInfo.isEnabled()) 20 else 100
            } else {
                it
            }
        }
    }

    /**
     * Non-poll content is always 30000 and poll options are always 100. Other poll content uses
     * the global poll limit, falling back to 2000 when that limit is ≤ 0.
     */
    fun contentMaxLength(isPoll: Boolean, isPollOption: Boolean = false): Int {
        return if (isPoll) {
            val limit =
                if (isPollOption) 100 else globalSettingInfo.pollContentLimitOrZero.let {
                    if (it <= 0) {
                        LocaleInfo.isEnabled()
                        2000
                    } else {
                        it
                    }
                }
            limit
        } else {
            30000
        }
    }

    /**
     * The circle name is null when the item has no circle, which leaves the TextView empty. Focus
     * is cleared once here at bind time.
     */
    fun bindCircleName(
        constraintLayout: ConstraintLayout,
        tvCircleName: TextView,
        articleData: RichArticleItem,
        editListener: ArticleEditListener?,
    ) {
        val circleName = articleData.circle?.name
        tvCircleName.text = circleName
        editListener?.clearFocus()
        // A tap on the row (debounced) runs the attachment callback, and focus is cleared first.
        constraintLayout.clickWithTrigger {
            editListener?.onAttachmentClick(constraintLayout, articleData)
        }
    }

    /**
     * The order matters: listeners are installed, the text is loaded with change listening off,
     * then listening is re-enabled. onSuccess runs once after the load and again on every attach.
     */
    fun bindContent(
        isPoll: Boolean,
        isPollOption: Boolean,
        showFormatMenu: Boolean,
        contentEditText: ArticleRichEditText,
        articleData: RichArticleItem,
        position: Int,
        editListener: ArticleEditListener?,
        onSuccess: Function0<Unit>?,
        onError: Function1<Boolean, Unit>?,
    ) {
        contentEditText.setMaxLength(contentMaxLength(isPoll, isPollOption))
        // Listeners go in before the text load. The afterTextChanged watcher returns early while
        // listening is disabled, so loading does not write back or notify as an edit.
        bindContentListeners(
            isPollOption = isPollOption,
            text = contentEditText,
            articleData = articleData,
            position = position,
            onSuccess = onSuccess,
            onError = onError,
            editListener = editListener,
        )
        // The flag is read at bind time, so changing spanSerialDisabled affects only editors bound
        // afterwards.
        contentEditText.setUseSpanSerial(!spanSerialDisabled)
        applyTextStyle(contentEditText)
        contentEditText.setTextChangeListenerEnabled(false)
        contentEditText.position = position
        contentEditText.setRichText(articleData.text)
        onSuccess?.invoke()
        contentEditText.setTextChangeListenerEnabled(true)
        if (showFormatMenu) {
            editListener?.showTextFormatMenu(contentEditText, position)
        }
    }

    /**
     * Every closure captures this bind's articleData, position and callbacks. Watchers and attach
     * listeners are removed before new ones are added, so a rebound editor does not also keep
     * reporting with an earlier item's captures.
     */
    private fun bindContentListeners(
        isPollOption: Boolean,
        text: ArticleRichEditText,
        articleData: RichArticleItem,
        position: Int,
        onSuccess: Function0<Unit>?,
        onError: Function1<Boolean, Unit>?,
        editListener: ArticleEditListener?,
    ) {
        text.onSuperLinkClickListener = object : EditorMarker {}
        // Unlike the text watcher, this has no enabled check, so span changes write the editor
        // text back into articleData even during the load.
        text.setSpanAppliedListener(object : ArticleTextListener {
            override fun onArticleTextChanged(editText: ArticleRichEditText) {
                articleData.text = editText.getText()
            }
        })
        text.removeAllTextWatchers()
        text.addTextWatcher(object : TextWatcher {
            // The before and on-change callbacks have no enabled check, so they also fire while
            // bindContent loads text.
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                editListener?.onTextInserted(text, s, start, count, after)
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                editListener?.onTextChanged(text, count, s, start)
            }

            override fun afterTextChanged(s: Editable?) {
                // Skips write-back and notifications while bind is loading text.
                if (!text.isTextChangeListenerEnabled) return
                articleData.text = s
                editListener?.onSelectionChanged(position, text.selectionStart, text.selectionEnd)
                editListener?.clearFocus()
                // Reports the character count as the height input, 0 when the Editable is null.
                editListener?.setEditorHeight(s?.length ?: 0)
            }
        })
        // isConfirmed and onResultCallback are not used. The tapped offset is passed as count,
        // with onSuccess as cancel and onError as remove.
        text.onTextClickActionListener = object : ConfirmCallback {
            override fun onConfirm(
                isConfirmed: Boolean,
                offset: Int,
                onResultCallback: Function1<Boolean, Unit>,
            ) {
                editListener?.showImageEditor(
                    publisher = articleData.isModify,
                    twoIcon = isPollOption,
                    editText = text,
                    imageItem = articleData,
                    position = position,
                    count = offset,
                    cancel = onSuccess,
                    remove = onError,
                )
            }
        }
        // Only non-option content sets a delete handler. It reports the item and its bound
        // position for removal.
        if (!isPollOption) {
            text.onDeleteActionListener = object : ViewClickListener {
                override fun onViewClick(view: View) {
                    editListener?.onAttachmentRemoved(articleData, position)
                }
            }
        }
        text.removeAllAttachStateListeners()
        // Each attach toggles cursor visibility off then on and reruns onSuccess, so onSuccess can
        // run many times for one bind.
        text.addAttachStateListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                if (v is ArticleRichEditText) {
                    v.isCursorVisible = false
                    v.isCursorVisible = true
                }
                onSuccess?.invoke()
            }

            override fun onViewDetachedFromWindow(v: View) {
            }
        })
        // Despite its type name, this reports selection start and end together with the bound
        // position.
        text.setOnSelectionChangedListener(object : SizeChangeListener {
            override fun onSizeChanged(start: Int, end: Int) {
                editListener?.onCursorMoved(position, start, end)
            }
        })
        text.setOnFocusChangeListener { view, hasFocus ->
            onContentFocusChanged(editListener, view, hasFocus)
        }
        text.setOnTouchListener { view, event ->
            onContentHover(
                editListener, articleData, isPollOption, text, position, onSuccess, view, event
            )
        }
    }

    /**
     * Reports selection only when focus is gained and the view is an ArticleRichEditText; losing
     * focus does nothing.
     */
    private fun onContentFocusChanged(
        editListener: ArticleEditListener?, view: View, hasFocus: Boolean
    ) {
        if (!hasFocus || view !is ArticleRichEditText) return
        editListener?.onTextSelectionChanged(view, view.selectionStart, view.selectionEnd)
    }

    /**
     * Runs for every touch event, including down, move and up. Each one converts the touch point
     * to a character offset with getOffsetForPosition and calls showVideoEditor again.
     */
    private fun onContentHover(
        editListener: ArticleEditListener?,
        articleData: RichArticleItem,
        isPollOption: Boolean,
        contentView: ArticleRichEditText,
        position: Int,
        onSuccess: Function0<Unit>?,
        view: View,
        event: MotionEvent
    ): Boolean {
        editListener?.showVideoEditor(
            publisher = articleData.isModify,
            twoIcon = isPollOption,
            editText = contentView,
            videoItem = articleData,
            position = position,
            count = contentView.getOffsetForPosition(event.x, event.y),
            remove = onSuccess,
        )
        // Returning false leaves the touch event unconsumed, so the view's own touch handling
        // still runs after the editor callback.
        return false
    }

    /**
     * Follows the content path but without span serials, styling or a format menu. It uses plain
     * setText, handles Enter, and ends with insertDrawable(null).
     */
    fun bindTitle(
        isPoll: Boolean,
        titleEditText: ArticleRichEditText,
        articleData: RichArticleItem,
        position: Int,
        editListener: ArticleEditListener?,
        onSuccess: Function0<Unit>?,
        onError: Function1<Boolean, Unit>?,
    ) {
        titleEditText.setMaxLength(titleMaxLength(isPoll))
        bindTitleListeners(
            text = titleEditText,
            articleData = articleData,
            position = position,
            onSuccess = onSuccess,
            onError = onError,
            editListener = editListener,
        )
        // Listening is off while the stored text is set, so the watcher's write-back and listener
        // calls are skipped. Span-applied write-back has no such guard.
        titleEditText.setTextChangeListenerEnabled(false)
        titleEditText.setText(articleData.text)
        onSuccess?.invoke()
        titleEditText.setTextChangeListenerEnabled(true)
        // Pressing Enter in the title only asks the listener to dismiss loading.
        titleEditText.onEnterKeyActionListener = object : ViewSelectListener {
            override fun onViewSelected(view: View) {
                editListener?.dismissLoading()
            }
        }
        // insertDrawable with null runs here once per bind, and again after each real edit through
        // the watcher.
        editListener?.insertDrawable(titleEditText, null)
    }

    /**
     * Differs from the content listeners in a few ways. The before and on-change callbacks do
     * nothing, each edit also calls insertDrawable, taps call insertTextAt, and the delete handler
     * is always set.
     */
    private fun bindTitleListeners(
        text: ArticleRichEditText,
        articleData: RichArticleItem,
        position: Int,
        onSuccess: Function0<Unit>?,
        onError: Function1<Boolean, Unit>?,
        editListener: ArticleEditListener?,
    ) {
        text.onSuperLinkClickListener = object : EditorMarker {}
        text.setSpanAppliedListener(object : ArticleTextListener {
            override fun onArticleTextChanged(editText: ArticleRichEditText) {
                articleData.text = editText.getText()
            }
        })
        text.removeAllTextWatchers()
        text.addTextWatcher(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (!text.isTextChangeListenerEnabled) return
                articleData.text = s
                editListener?.onSelectionChanged(position, text.selectionStart, text.selectionEnd)
                editListener?.insertDrawable(text, null)
                editListener?.clearFocus()
            }
        })
        text.onTextClickActionListener = object : ConfirmCallback {
            override fun onConfirm(
                isConfirmed: Boolean,
                offset: Int,
                onResultCallback: Function1<Boolean, Unit>,
            ) {
                // isConfirmed is ignored, so any tap confirmation forwards the offset with both
                // onSuccess and onError.
                editListener?.insertTextAt(
                    articleData.isModify, text, position, offset, onSuccess, onError
                )
            }
        }
        text.onDeleteActionListener = object : ViewClickListener {
            override fun onViewClick(view: View) {
                editListener?.onAttachmentRemoved(articleData, position)
            }
        }
        // As with content, each attach resets cursor visibility and calls onSuccess again.
        text.removeAllAttachStateListeners()
        text.addAttachStateListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                if (v is ArticleRichEditText) {
                    v.isCursorVisible = false
                    v.isCursorVisible = true
                }
                onSuccess?.invoke()
            }

            override fun onViewDetachedFromWindow(v: View) {
            }
        })
        text.setOnSelectionChangedListener(object : SizeChangeListener {
            override fun onSizeChanged(start: Int, end: Int) {
                editListener?.onCursorMoved(position, start, end)
            }
        })
        // The handler receives the bound title editor as well as the event's view. Selection is
        // read from the view, and the title editor is what gets reported.
        text.setOnFocusChangeListener { view, hasFocus ->
            onTitleFocusChanged(editListener, text, view, hasFocus)
        }
        text.setOnTouchListener { view, event ->
            onTitleHover(editListener, articleData, text, position, onSuccess, view, event)
        }
    }

    private fun onTitleFocusChanged(
        editListener: ArticleEditListener?,
        titleView: ArticleRichEditText,
        view: View,
        hasFocus: Boolean
    ) {
        // Acts only on gaining focus, and only when the view is an ArticleRichEditText.
        if (!hasFocus || view !is ArticleRichEditText) return
        editListener?.onTextSelectionChanged(titleView, view.selectionStart, view.selectionEnd)
    }

    /**
     * Called on every touch event. It maps the touch point to a character offset and asks the
     * listener to insert an image there. Returning false lets the editor's own touch handling
     * continue.
     */
    private fun onTitleHover(
        editListener: ArticleEditListener?,
        articleData: RichArticleItem,
        titleView: ArticleRichEditText,
        position: Int,
        onSuccess: Function0<Unit>?,
        view: View,
        event: MotionEvent
    ): Boolean {
        editListener?.insertImage(
            publisher = articleData.isModify,
            editText = titleView,
            position = position,
            count = titleView.getOffsetForPosition(event.x, event.y),
            cancel = onSuccess,
        )
        return false
    }

    /**
     * Alignment and extra line spacing come from the shared default content style. A multiplier of
     * 1f adds the spacing without scaling line height.
     */
    private fun applyTextStyle(text: TextView) {
        val style = DefaultStyleHolder.defaultStyle
        text.textAlignment = style.content.textAlignment
        text.setLineSpacing(style.content.lineSpacing, 1f)
    }
}
