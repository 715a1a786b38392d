package app.paging.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Shared composable lambdas for the medal sections.
 */
object MedalSectionComposables {

    // 16dp horizontal gap
    internal val sectionLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.width(16.dp))
    }
}
