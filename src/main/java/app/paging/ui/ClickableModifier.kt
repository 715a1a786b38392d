/*
 * Supplies a Modifier extension that keeps content clear of the status bar.
 */
package app.paging.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues

internal object ClickableModifier {
    // Pads the top by the status bar inset.
    fun Modifier.clickableModifier(): Modifier = composed {
        // composed is needed because the inset is read from a CompositionLocal and remembered,
        // which only works during composition.
        padding(
            rememberInsetsPaddingValues(
                insets = LocalWindowInsets.current.statusBars,
                applyTop = true
            )
        )
    }
}
