/*
 * Receives the ArticleRichEditText whose article text has changed.
 */
package com.ixlalor.richtext.editor.view

interface ArticleTextListener {
    fun onArticleTextChanged(richEditText: ArticleRichEditText)
}
