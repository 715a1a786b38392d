/*
 * Holds one shared placeholder composable and one grid-cell lambda that draws a MedalItem, so
 * callers reuse these same instances.
 */
package com.oplus.reward.ui.medal

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import app.reward.MedalDetailDTO

object MedalComposableSingletons {
    val placeholderLambda = @Composable {
        MedalListPlaceholder()
    }

    val medalGridItemsLambda: @Composable BoxScope.(MedalDetailDTO) -> Unit = { item ->
        MedalItem(medal = item)
    }
}
