/*
 * Lambdas for reward screens, created once on this internal object. Going by their bodies, the
 * empty-state and error lambdas show LoadingView, and the loading and retry lambdas show
 * NoContentView. The toolbar lambda shows the try-again string in the bottom-red tab color with
 * the default reward text style.
 */
package app.paging.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import app.paging.theme.RewardTextStyles
import com.oplus.reward.R

/**
 * Shared composable lambdas for the reward screens.
 */
internal object RewardComposables {

    /**
     * Renders LoadingView, the same as errorLambda.
     */
    internal val emptyStateLambda: @Composable () -> Unit = {
        LoadingView()
    }

    internal val loadingLambda: @Composable () -> Unit = {
        NoContentView()
    }

    internal val errorLambda: @Composable () -> Unit = {
        LoadingView()
    }

    internal val retryLambda: @Composable () -> Unit = {
        NoContentView()
    }

    // "Try again" label
    internal val toolbarLambda: @Composable () -> Unit = {
        Text(
            stringResource(R.string.try_again),
            color = colorResource(R.color.ic_tab_bottom_red),
            style = RewardTextStyles.default()
        )
    }
}
