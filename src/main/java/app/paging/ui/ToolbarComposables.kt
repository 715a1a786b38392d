/*
 * Provides composable lambdas for a toolbar: a back arrow tinted with the toolbar's default
 * menu-icon color, and a point-history section label drawn through RewardSection. Each lambda is
 * stored once and forwards to a nested object's drawContent. The back arrow alone has a getter,
 * and labelPointHistoryLambda is read as a property.
 */
package app.paging.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.ixlalor.community.resources.R

object ToolbarComposables {

    val toolbarBackArrowLambda: @Composable () -> Unit = {
        ToolbarBackArrow.drawContent()
    }

    val labelPointHistoryLambda: @Composable () -> Unit = {
        LabelPointHistory.drawContent()
    }

    object ToolbarBackArrow {
        @Composable
        fun drawContent() {
            // Unlike the back arrow in PointCenterComposables, this one sets an explicit tint.
            Icon(
                painter = painterResource(R.drawable.coui_back_arrow_normal),
                contentDescription = null,
                tint = colorResource(R.color.toolbar_menu_icon_color_default),
            )
        }
    }

    object LabelPointHistory {
        @Composable
        fun drawContent() {
            RewardSection(
                stringResource(R.string.nova_community_label_point_history),
            )
        }
    }

    fun getToolbarBackArrow(): @Composable () -> Unit = toolbarBackArrowLambda
}
