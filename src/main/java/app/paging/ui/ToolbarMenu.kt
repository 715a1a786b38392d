/*
 * Draws a top app bar with a title, a navigation icon button and an overflow button that opens a
 * two-item dropdown. One remembered MutableState<Boolean> drives the menu: the overflow button
 * sets it to true, a dismiss request clears it, and each item runs the caller's callback and then
 * clears it. The isDefaultIconColor predicate is read on each composition and picks the icon tint,
 * the animated background and whether the bottom divider shows. setMenuExpanded and isMenuExpanded
 * are the public way the action classes write and read that state.
 */
package app.paging.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import app.paging.theme.AppTextStyles
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues
import com.ixlalor.community.resources.R

/**
 * The defaults are singleton objects rather than inline lambdas, so each default parameter is the
 * same instance on every call.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ToolbarTopBar(
    title: String,
    isDefaultIconColor: () -> Boolean = ReturnFalseSupplier,
    onNavIconClick: () -> Unit = EmptyActionOne,
    onHistoryClick: () -> Unit = EmptyActionTwo,
    onTermsClick: () -> Unit = EmptyActionThree
) {
    // Remembered, so the open or closed state survives recomposition; the show, hide and dismiss
    // actions created below all share this one object.
    val menuExpanded = remember { mutableStateOf(false) }
    // Example: with the default ReturnFalseSupplier this is false, giving a transparent
    // background, the dark icon color and a hidden divider; true gives the surface background, the
    // default icon color and a visible divider.
    val isDarkMode = isDefaultIconColor()
    // The argument is inverted, so the background heads to transparent when isDarkMode is false
    // and to the theme surface color when it is true.
    val backgroundColor by animateMenuIconColor(expanded = !isDarkMode)
    val iconColor = if (isDarkMode)
        colorResource(R.color.toolbar_menu_icon_color_default)
    else colorResource(
            R.color.toolbar_menu_icon_color_dark)

    // The animated color is painted behind both the bar and the divider, because the bar's own
    // container color is set to transparent below.
    Column(modifier = Modifier.fillMaxWidth().background(backgroundColor)) {
        TopAppBar(
            title = {
                Text(
                    text = title,
                    modifier = Modifier.alpha(0.85f),
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTextStyles.toolbarTitle
                )
            },
            // Keeps the bar clear of the status bar
            modifier = Modifier.composed {
                // composed lets the remember-based insets call run in composition for each element
                // that uses this modifier; applyTop asks for the status-bar top inset as padding.
                padding(rememberInsetsPaddingValues(LocalWindowInsets.current.statusBars, applyTop = true))
            },
            navigationIcon = {
                IconButton(onClick = onNavIconClick, content = PointCenterComposables.getBackArrow())
            },
            actions = {
                Box {
                    // Remembered with the state as key, so the same ShowMenuAction instance is
                    // reused while the state object stays the same.
                    IconButton(onClick = remember(menuExpanded) { ShowMenuAction(menuExpanded) }) {
                        Icon(
                            painter = painterResource(id = R.drawable.coui_toolbar_menu_icon_more_normal),
                            contentDescription = null,
                            tint = iconColor
                        )
                    }
                    // The flag is read here during composition, so any write through
                    // setMenuExpanded recomposes this part and opens or closes the dropdown.
                    showToolbarMenu(
                        expanded = isMenuExpanded(menuExpanded),
                        onDismissRequest = remember(menuExpanded) { HideMenuAction(menuExpanded) },
                        onHistoryClick = remember(onHistoryClick, menuExpanded) {
                            // The callback is one of the keys, so a new caller lambda yields a
                            // fresh wrapper instead of the old one calling a stale callback.
                            DismissMenuAction(onHistoryClick, menuExpanded)
                        },
                        onTermsClick = remember(onTermsClick, menuExpanded) {
                            DismissMenuActionAlt(onTermsClick, menuExpanded)
                        }
                    )
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = Color.Transparent,
                navigationIconContentColor = iconColor,
                titleContentColor = iconColor,
                actionIconContentColor = iconColor
            )
        )
        // Alpha 0 hides the hairline divider but keeps it laid out, so the bar's total height is
        // the same whichever color mode is chosen.
        Divider(modifier = Modifier.alpha(if (isDarkMode) 1.0f else 0.0f), thickness = Dp.Hairline)
    }
}

/**
 * Private accessor; outside code goes through isMenuExpanded.
 */
private fun getMenuExpanded(state: MutableState<Boolean>): Boolean = state.value

private fun assignMenuExpanded(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * The only write path the action classes use; the assignment notifies Compose so composables that
 * read the state recompose.
 */
fun setMenuExpanded(state: MutableState<Boolean>, value: Boolean) = assignMenuExpanded(state, value)

/**
 * Reading through this inside a composable subscribes it to later writes of the state.
 */
fun isMenuExpanded(state: MutableState<Boolean>): Boolean = getMenuExpanded(state)


/**
 * Public pass-through to the private dropdown, so a caller supplies its own expanded flag and
 * handlers.
 */
@Composable
fun showToolbarMenu(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    onHistoryClick: () -> Unit,
    onTermsClick: () -> Unit
) {
    ToolbarMenuContent(
        expanded = expanded,
        onDismissRequest = onDismissRequest,
        onHistoryClick = onHistoryClick,
        onTermsClick = onTermsClick
    )
}

/**
 * true targets Color.Transparent and false the theme surface color; a change animates linearly
 * over 500 ms instead of switching at once.
 */
@Composable
private fun animateMenuIconColor(expanded: Boolean) = animateColorAsState(
    targetValue = if (expanded) Color.Transparent else MaterialTheme.colorScheme.surface,
    animationSpec = tween(durationMillis = 500, easing = LinearEasing)
)

@Composable
private fun ToolbarMenuContent(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    onHistoryClick: () -> Unit,
    onTermsClick: () -> Unit
) {
    // DropdownMenu calls onDismissRequest on an outside tap or back press but does not change
    // expanded itself, so the handler has to clear the state.
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismissRequest
    ) {
        // Items are shown in a fixed order, history then terms; in ToolbarTopBar each onClick is a
        // wrapper that also closes the menu.
        DropdownMenuItem(text = PointCenterComposables.getHistoryItem(), onClick = onHistoryClick)
        DropdownMenuItem(text = PointCenterComposables.getTermsItem(), onClick = onTermsClick)
    }
}
