/*
 * Lambdas for a medal screen, created once on the object and shared. Two of them render a
 * MedalDetailDTO through MedalItem inside a ColumnScope, and one adds a horizontal gap between
 * lazy-list items.
 */
package app.paging.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.reward.MedalDetailDTO
import com.oplus.reward.ui.medal.MedalItem

/**
 * Shared composable lambdas for the medal screen.
 */
object MedalScreenComposables {

    /**
     * Renders one medal with MedalItem; medalFooterLambda has the same body.
     */
    internal val medalGridLambda: @Composable ColumnScope.(MedalDetailDTO) -> Unit = { item ->
        MedalItem(medal = item)
    }

    // 8dp horizontal gap
    internal val medalItemLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.width(8.dp))
    }

    internal val medalFooterLambda: @Composable ColumnScope.(MedalDetailDTO) -> Unit = { item ->
        MedalItem(medal = item)
    }
}
