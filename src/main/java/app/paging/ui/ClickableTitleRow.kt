/*
 * Draws a full-width title bar: a transparent, flat TopAppBar with a one-line title and a
 * navigation button that calls onClick, stacked above a hairline divider. The bar takes top
 * padding from the status-bar inset. showDivider only changes the divider's alpha.
 */
package app.paging.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues

import com.ixlalor.community.resources.R

import app.paging.theme.AppTextStyles

/**
 * The title is drawn at 85% opacity on a single line, and a long title ends in an ellipsis instead
 * of wrapping. onClick defaults to a no-op, so the button does nothing unless a handler is passed.
 */
@Composable
fun ClickableTitleRow(
    title: String,
    showDivider: Boolean = false,
    onClick: () -> Unit = {}
) {
    Column(Modifier.fillMaxWidth()) {
        TopAppBar(
            title = {
                Text(
                    text = title,
                    modifier = Modifier.alpha(0.85f),
                    color = colorResource(R.color.coui_common_primary_color),
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTextStyles.toolbarTitle,
                )
            },
            // keeps the bar clear of the status bar
            modifier = Modifier.composed {
                // composed is needed because rememberInsetsPaddingValues reads a composition local
                // and remembers state, which a plain Modifier chain cannot do. applyTop = true
                // pads the top edge alone.
                padding(
                    rememberInsetsPaddingValues(
                        LocalWindowInsets.current.statusBars,
                        applyTop = true,
                    )
                )
            },
            navigationIcon = {
                IconButton(onClick = onClick, content = NavigationIconComposables.getNavigationIcon())
            },
            backgroundColor = Color.Transparent,
            elevation = 0.dp,
        )
        // the divider keeps its space and is only made visible on request
        Divider(
            modifier = Modifier.alpha(if (showDivider) 1f else 0f),
            thickness = Dp.Hairline,
        )
    }
}
