package com.ixlalor.richtext.editor.view.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * The vertical layout manager of the editor lists; they override how a child is scrolled on screen.
 */
open class RichLinearLayoutManager(context: Context) : LinearLayoutManager(context)
