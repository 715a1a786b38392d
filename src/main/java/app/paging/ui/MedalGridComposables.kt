package app.paging.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Shared composable lambdas for the medal grid.
 */
object MedalGridComposables {

    // 9dp vertical gap
    internal val itemLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(9.dp))
    }
}
