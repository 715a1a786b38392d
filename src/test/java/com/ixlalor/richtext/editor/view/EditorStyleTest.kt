/*
 * Applies SpanStyleLazies.paragraphSpan with true to an ArticleRichEditText and then serializes
 * the editor's text through HtmlFacade. With a selection, exactly one BoldSpan must cover it, and
 * the text must survive serializing. With only a caret, no strong tag may appear in the output.
 */
package com.ixlalor.richtext.editor.view

import android.text.Spanned
import app.richtext2.BoldSpan
import html.HtmlFacade
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import richtext.style.SpanStyleLazies

@RunWith(RobolectricTestRunner::class)
class EditorStyleTest {

    @Test
    fun boldOnASelectionIsKeptWhenTheArticleIsSent() {
        val editor = ArticleRichEditText(RuntimeEnvironment.getApplication())
        editor.setText("hello world")
        editor.setSelection(0, 5)

        SpanStyleLazies.paragraphSpan.apply(editor, true)

        val text = editor.text!!
        // single() fails when there is no bold span or more than one.
        val bold = text.getSpans(0, text.length, BoldSpan::class.java).single()
        assertEquals(0 to 5, text.getSpanStart(bold) to text.getSpanEnd(bold))
        val html = HtmlFacade.serialize(text as Spanned, true)
        assertTrue(html, html.contains("hello") && html.contains("world"))
    }

    @Test
    fun boldTurnedOnAtTheCaretWithNothingTypedWritesNoStrayClosingTag() {
        val editor = ArticleRichEditText(RuntimeEnvironment.getApplication())
        editor.setText("hello world")
        editor.setSelection(5)

        SpanStyleLazies.paragraphSpan.apply(editor, true)

        val html = HtmlFacade.serialize(editor.text as Spanned, true)
        assertTrue(html, html.contains("hello") && html.contains("world"))
        // "strong>" matches both the opening and the closing tag.
        assertFalse(html, html.contains("strong>"))
    }
}
