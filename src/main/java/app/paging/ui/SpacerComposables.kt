/*
 * Offers two shared composable lambdas, each built once. spacerLambda renders LoadingIndicator()
 * through SpacerContent. itemSpacerLambda is a LazyItemScope extension for list item content and
 * places a 24 dp vertical gap through SpacerItem.
 */
package app.paging.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object SpacerComposables {

    val spacerLambda: @Composable () -> Unit = {
        SpacerContent.drawContent()
    }

    /**
     * this is the receiving LazyItemScope, handed on as an ordinary argument.
     */
    val itemSpacerLambda: @Composable LazyItemScope.() -> Unit = {
        SpacerItem.drawItemSpacer(this)
    }

    object SpacerContent {
        @Composable
        fun drawContent() {
            LoadingIndicator()
        }
    }

    object SpacerItem {
        @Composable
        fun drawItemSpacer(lazyItemScope: LazyItemScope) {
            Spacer(Modifier.height(24.dp))
        }
    }

    fun getSpacer(): @Composable () -> Unit = spacerLambda

    fun getItemSpacer(): @Composable LazyItemScope.() -> Unit = itemSpacerLambda
}
