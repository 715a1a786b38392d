/*
 * Helpers for Coil-backed Compose images. They clamp sizes to layout constraints, map a Compose
 * ContentScale to a Coil Scale and build an ImageRequest. They also fold optional per-state
 * callbacks or painters into the single onState and transform functions that AsyncImage accepts.
 */
package app.image2

import coil.compose.AsyncImagePainter
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import coil.request.ImageRequest
import coil.request.NullRequestDataException
import coil.size.Scale
import kotlin.math.roundToInt

/**
 * Clamps into [minWidth, maxWidth]; with min 0 and max 100, 150 becomes 100 and 40 stays 40.
 */
internal fun Constraints.fitWidth(width: Float): Float {
    return width.coerceIn(
        minimumValue = minWidth.toFloat(),
        maximumValue = maxWidth.toFloat()
    )
}

internal fun Constraints.fitHeight(height: Float): Float {
    return height.coerceIn(
        minimumValue = minHeight.toFloat(),
        maximumValue = maxHeight.toFloat()
    )
}

/**
 * Only Fit and Inside, which never crop, map to FIT; Crop, FillBounds, FillWidth, FillHeight and
 * None all map to FILL.
 */
internal fun ContentScale.toContentScale(): Scale {
    return when (this) {
        ContentScale.Fit,
        ContentScale.Inside -> Scale.FIT
        else -> Scale.FILL
    }
}
/**
 * roundToInt rounds halves up, so 10.5 by 3.2 becomes 11 by 3, and it throws on NaN.
 */
internal fun Size.roundSize(): IntSize {
    return IntSize(
        width.roundToInt(),
        height.roundToInt(),
    )
}
internal fun combineStateCallbacks(
    loadingCallback: ((AsyncImagePainter.State.Loading) -> Unit)?,
    successCallback: ((AsyncImagePainter.State.Success) -> Unit)?,
    errorCallback: ((AsyncImagePainter.State.Error) -> Unit)?,
): ((AsyncImagePainter.State) -> Unit)? {
    // With no callbacks it returns null, so AsyncImage has nothing to dispatch to. Otherwise each
    // state goes to its own callback, and State.Empty falls into the no-op branch.
    return if (loadingCallback != null || successCallback != null || errorCallback != null) {
        { state ->
            when (state) {
                is AsyncImagePainter.State.Loading -> loadingCallback?.invoke(state)
                is AsyncImagePainter.State.Success -> successCallback?.invoke(state)
                is AsyncImagePainter.State.Error -> errorCallback?.invoke(state)
                else -> {
                }
            }
        }
    } else null
}
@Composable
internal fun rememberImageRequest(model: Any?): ImageRequest {
    // An existing ImageRequest passes through untouched so its options survive; any other model,
    // null included, is wrapped with only data set.
    return if (model is ImageRequest) {
        model
    } else {
        ImageRequest.Builder(LocalContext.current)
            .data(model)
            .build()
    }
}
// Replaces the painter of loading and error states; a missing request model uses the fallback painter.
internal fun createColorFilterTransform(
    firstFilter: Painter?,
    vectorFilter: Painter?,
    defaultFilter: Painter?,
): (AsyncImagePainter.State) -> AsyncImagePainter.State {
    // Returns DefaultTransform when all three painters are null, leaving states as Coil produced
    // them. Otherwise Loading gets firstFilter and Error gets defaultFilter or vectorFilter, each
    // only when that painter is non-null.
    return if (firstFilter != null || vectorFilter != null || defaultFilter != null) {
        { state ->
            var newState = state
            if (state is AsyncImagePainter.State.Loading) {
                if (firstFilter != null) {
                    newState = state.copy(painter = firstFilter)
                }
            } else if (state is AsyncImagePainter.State.Error) {
                // NullRequestDataException marks null request data rather than a failed load; if
                // defaultFilter is null, the state keeps its own painter.
                if (state.result.throwable is NullRequestDataException) {
                    if (defaultFilter != null) {
                        newState = state.copy(painter = defaultFilter)
                    }
                } else {
                    if (vectorFilter != null) {
                        newState = state.copy(painter = vectorFilter)
                    }
                }
            }
            newState
        }
    } else {
        AsyncImagePainter.DefaultTransform
    }
}
/**
 * Fixed 0-by-0 constraints: min and max are both 0, so fitWidth and fitHeight on it yield 0 for
 * any input.
 */
internal val ZeroSize = Constraints.fixed(0, 0)
