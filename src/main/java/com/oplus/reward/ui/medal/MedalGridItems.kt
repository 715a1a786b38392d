/*
 * Holds one composable lambda, scoped to a column, that renders a single medal through MedalItem.
 */
package com.oplus.reward.ui.medal

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.reward.MedalDetailDTO

object MedalGridItems {

    val getMedalGridItems: @Composable ColumnScope.(MedalDetailDTO) -> Unit = { item ->
        MedalItem(
            medal = item
        )
    }
}
