/*
 * Two composables that render a model with Coil's AsyncImage, using the ImageLoader that
 * resolvePainter reads from defaultPainter. The first takes a whole-state transform and one
 * onState callback, whose types match what createColorFilterTransform and combineStateCallbacks
 * return. The second takes placeholder, error and fallback painters and separate loading, success
 * and error callbacks. Every other argument is forwarded to AsyncImage unchanged.
 */
package app.image2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter

/**
 * The defaults for transform and onState leave Coil's states unchanged and unobserved.
 */
@Composable
internal fun drawPainterContent(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    transform: (AsyncImagePainter.State) -> AsyncImagePainter.State = AsyncImagePainter.DefaultTransform,
    onState: ((AsyncImagePainter.State) -> Unit)? = null,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1.0f,
    colorFilter: ColorFilter? = null,
    filterQuality: FilterQuality = DrawScope.DefaultFilterQuality
) {
    // Read on each composition; with no provider for defaultPainter the local holds null, and the
    // context's Coil loader is used instead.
    val currentPainterState = resolvePainter(defaultPainter)
    AsyncImage(
        model = model,
        contentDescription = contentDescription,
        imageLoader = currentPainterState,
        modifier = modifier,
        transform = transform,
        onState = onState,
        alignment = alignment,
        contentScale = contentScale,
        alpha = alpha,
        colorFilter = colorFilter,
        filterQuality = filterQuality,
    )
}

/**
 * Variant taking painters and per-state callbacks. fallback defaults to error, so unless it is
 * given, both cases share one painter.
 */
@Composable
internal fun drawPainterContentWithFilter(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    placeholder: Painter? = null,
    error: Painter? = null,
    fallback: Painter? = error,
    onLoading: ((AsyncImagePainter.State.Loading) -> Unit)? = null,
    onSuccess: ((AsyncImagePainter.State.Success) -> Unit)? = null,
    onError: ((AsyncImagePainter.State.Error) -> Unit)? = null,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1.0f,
    colorFilter: ColorFilter? = null,
    filterQuality: FilterQuality = DrawScope.DefaultFilterQuality
) {
    val currentPainterState = resolvePainter(defaultPainter)
    // Coil's painter overload applies placeholder, error and fallback itself, so no transform is
    // passed here.
    AsyncImage(
        model = model,
        contentDescription = contentDescription,
        imageLoader = currentPainterState,
        modifier = modifier,
        placeholder = placeholder,
        error = error,
        fallback = fallback,
        onLoading = onLoading,
        onSuccess = onSuccess,
        onError = onError,
        alignment = alignment,
        contentScale = contentScale,
        alpha = alpha,
        colorFilter = colorFilter,
        filterQuality = filterQuality,
    )
}
