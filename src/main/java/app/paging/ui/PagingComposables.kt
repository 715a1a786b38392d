package app.paging.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.result.Result
import app.paging.theme.AppTextStyles
import app.util.showToast
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.oplus.reward.R

/**
 * Composable function that handles paging loading state and shows appropriate content.
 * Append or prepend errors are shown as a toast.
 *
 * @param T The type of item in the paging list
 * @param pagingItems The LazyPagingItems instance from paging library
 * @param onRetry Optional callback for retry action
 * @param loading Composable to show while the source refresh is loading
 * @param empty Composable to show when the refresh finished without data
 * @param error Composable to show when the source refresh failed
 * @param content Composable to show otherwise
 */
@Composable
fun <T : Any> PagingItemsContent(
    modifier: Modifier = Modifier,
    pagingItems: LazyPagingItems<T>,
    onRetry: (() -> Unit)? = null,
    loading: @Composable () -> Unit = { LoadingView() },
    empty: @Composable () -> Unit = { NoContentView() },
    error: @Composable () -> Unit = { LoadFailedView(onRetry) },
    content: @Composable () -> Unit,
) {
    val loadState = pagingItems.loadState
    when {
        // Emptiness is judged on the combined refresh state and takes priority over every source
        // state below. A finished refresh with zero items always shows the empty view.
        loadState.refresh is LoadState.NotLoading && pagingItems.itemCount == 0 -> {
            empty()
        }

        else -> {
            // Only the PagingSource refresh chooses between loading, error and content. A source
            // refresh that is loading or failed replaces already loaded items with the loading or
            // error view.
            when (loadState.source.refresh) {
                is LoadState.Loading -> {
                    loading()
                }

                is LoadState.Error -> {
                    error()
                }

                else -> {
                    content()
                }
            }
        }
    }

    // The first append or prepend error found, source states first
    val appendOrPrependError = loadState.source.append as? LoadState.Error
        ?: loadState.source.prepend as? LoadState.Error
        ?: loadState.append as? LoadState.Error
        ?: loadState.prepend as? LoadState.Error
    // The toast is shown once for each new error state, not on every recomposition.
    val context = LocalContext.current
    LaunchedEffect(appendOrPrependError) {
        if (appendOrPrependError != null) {
            context.showToast(appendOrPrependError.error.toString())
        }
    }
}

/**
 * Picks one view for a single Result. A null result counts as loading, and any Result that is
 * neither Success nor Loading shows the error view.
 */
@Composable
fun <T : Any> AsyncContent(
    modifier: Modifier = Modifier,
    result: Result<T>?,
    isEmpty: (Result<T>?) -> Boolean,
    onRetry: (() -> Unit)? = null,
    loading: @Composable () -> Unit = { LoadingView() },
    emptyContent: @Composable () -> Unit = { NoContentView() },
    error: @Composable () -> Unit = { LoadFailedView(onRetry) },
    content: @Composable (T) -> Unit
) {
    when (result) {
        is Result.Success -> {
            // isEmpty receives the whole Result rather than its data, so callers inspect
            // Success.data themselves.
            when (isEmpty(result)) {
                true -> emptyContent()
                else -> content(result.data)
            }
        }

        is Result.Loading, null -> loading()
        else -> error()
    }
}

/**
 * Composable for showing the empty state with an icon and message
 */
@Composable
fun NoContentView() {
    // fillMaxSize takes all the space offered, and wrapContentSize then centres the column inside
    // it.
    Box(
        modifier = Modifier.fillMaxSize().wrapContentSize(Alignment.Center)
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(
                    R.drawable.ic_illustration_no_content
                ),
                contentDescription = null
            )

            Spacer(modifier = Modifier.height(40.dp))
            Text(
                text = stringResource(R.string.no_content),
                color = colorResource(R.color.coui_common_secondary_color),
                style = AppTextStyles.message
            )
        }
    }
}

/**
 * Composable for showing content failed to load
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LoadFailedView(
    onRetry: (() -> Unit)? = null
) {
    Box(
        modifier = Modifier.fillMaxSize().wrapContentSize(Alignment.Center)
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_illustration_error),
                contentDescription = null
            )
            Text(
                text = stringResource(R.string.load_failed),
                color = colorResource(R.color.coui_common_secondary_color),
                style = AppTextStyles.message
            )
            // The retry control appears only when a callback is given. The default error view in
            // PagingItemsContent and AsyncContent passes its own onRetry, so it has no button when
            // that is null.
            if (onRetry != null) {
                Spacer(modifier = Modifier.height(10.dp))
                // The transparent Surface makes the retry text clickable without drawing a visible
                // background.
                Surface(
                    onClick = onRetry,
                    shape = RoundedCornerShape(4.dp),
                    color = Color.Transparent
                ) {
                    Text(
                        text = stringResource(R.string.retry),
                        modifier = Modifier.padding(4.dp)
                    )
                }
            }
        }
    }
}

/**
 * Composable for showing loading state
 */
@Composable
fun LoadingView() {
    Box(
        modifier = Modifier.fillMaxSize().wrapContentSize(Alignment.Center)
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(32.dp),
                color = colorResource(R.color.coui_common_hint_color),
                strokeWidth = 2.dp
            )

            Spacer(
                modifier = Modifier.height(14.dp)
            )
            Text(
                text = stringResource(R.string.loading),
                color = colorResource(R.color.coui_common_hint_color),
                style = AppTextStyles.hint
            )
        }
    }
}
