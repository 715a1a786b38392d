/*
 * Two composable lambdas for a medal header: a back-arrow icon tinted with the toolbar menu color,
 * with no content description, and a ClickableTitleRow with an empty title. Because they are vals
 * on an object, each lambda is created once and shared by every caller.
 */
package app.paging.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.ixlalor.community.resources.R

/**
 * Shared composable lambdas for the medal header.
 */
object MedalHeaderComposables {

    // Back arrow icon
    internal val toolbarLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.coui_back_arrow_normal),
            contentDescription = null,
            tint = colorResource(R.color.toolbar_menu_icon_color_default)
        )
    }

    internal val contentLambda: @Composable () -> Unit = {
        ClickableTitleRow(title = "")
    }
}
