package com.ixlalor.community.common.ui.widget.refresh

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The pull-to-refresh container of the list layout; it holds the list and its loading view.
 */
class BounceLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
