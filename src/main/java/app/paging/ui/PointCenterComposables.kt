/*
 * Holds reusable composable lambdas for the point center screen: a title, a back-arrow icon, and
 * labels for the point-history and terms menu items. Each lambda is created once as a property of
 * the object and forwards to a nested object's drawContent, so callers always receive the same
 * instance. Three lambdas have getters. titleLambda has none and is read as a property.
 */
package app.paging.ui

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.ixlalor.community.resources.R
import com.oplus.reward.R as RewardR

import app.paging.theme.AppTextStyles

object PointCenterComposables {

    val titleLambda: @Composable () -> Unit = {
        PointCenterTitle.drawContent()
    }

    val backArrowLambda: @Composable () -> Unit = {
        PointCenterBackArrow.drawContent()
    }

    val historyItemLambda: @Composable () -> Unit = {
        PointCenterHistoryItem.drawContent()
    }

    val termsItemLambda: @Composable () -> Unit = {
        PointCenterTermsItem.drawContent()
    }

    object PointCenterTitle {
        @Composable
        fun drawContent() {
            ToolbarTopBar(
                stringResource(R.string.nova_community_title_point_center),
            )
        }
    }

    object PointCenterBackArrow {
        @Composable
        fun drawContent() {
            // With contentDescription = null, accessibility services do not announce the icon. No
            // tint is passed, so Icon's default tint applies.
            Icon(
                painter = painterResource(R.drawable.coui_back_arrow_normal),
                contentDescription = null,
            )
        }
    }

    object PointCenterHistoryItem {
        @Composable
        fun drawContent() {
            // The text comes from the community resource module, while the color comes from the
            // reward module's resource of the same name through the RewardR alias.
            Text(
                text = stringResource(R.string.nova_community_menu_point_history),
                color = colorResource(RewardR.color.coui_common_primary_color),
                style = AppTextStyles.menuItem,
            )
        }
    }

    object PointCenterTermsItem {
        @Composable
        fun drawContent() {
            Text(
                text = stringResource(R.string.nova_community_menu_terms),
                color = colorResource(RewardR.color.coui_common_primary_color),
                style = AppTextStyles.menuItem,
            )
        }
    }

    fun getBackArrow(): @Composable () -> Unit = backArrowLambda

    fun getHistoryItem(): @Composable () -> Unit = historyItemLambda

    fun getTermsItem(): @Composable () -> Unit = termsItemLambda
}
