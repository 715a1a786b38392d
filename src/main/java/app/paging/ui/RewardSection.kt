/*
 * Draws a full-width header: a top app bar holding a title and a back-arrow button, stacked over a
 * hairline divider. The caller's onClick is wired only to the arrow, and selected changes nothing
 * but the divider's opacity.
 */
package app.paging.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import app.paging.ui.ClickableModifier.clickableModifier
import app.paging.theme.AppTextStyles
import com.ixlalor.community.resources.R

/**
 * Opt-in is required because TopAppBar and its colour defaults are experimental Material 3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RewardSection(
    title: String,
    selected: Boolean = false,
    onClick: () -> Unit = EmptyAction::doNothing
) {
    // Hiding the divider through alpha instead of leaving it out keeps its hairline height
    // reserved, so toggling selected never shifts the layout.
    Column(modifier = Modifier.fillMaxWidth()) {
        // The transparent container lets what is behind the column show through, the title is cut
        // to one line with an ellipsis, and the bar sits below the status bar.
        TopAppBar(
            title = {
                Text(
                    text = title,
                    color = colorResource(id = R.color.coui_common_primary_color),
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTextStyles.title
                )
            },
            modifier = Modifier.clickableModifier(),
            navigationIcon = {
                IconButton(onClick = onClick) {
                    // onClick fires only from this button.
                    Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
        )
        // The divider is only visible while selected.
        Divider(
            modifier = Modifier.alpha(if (selected) 1f else 0f),
            thickness = Dp.Hairline
        )
    }
}
