/*
 * Creates the composition local that may carry an ImageLoader, defaulting to null, and resolves it
 * during composition.
 */
package app.image2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
import coil.Coil
import coil.ImageLoader

fun painterWithDefault(
    local: ProvidableCompositionLocal<ImageLoader?> = staticCompositionLocalOf<ImageLoader?>(
        NullPainterProvider
    )
): ProvidableCompositionLocal<ImageLoader?> {
    return asPainterState(local)
}

/**
 * Returns delegate itself, so painterWithDefault hands back the very local it built.
 */
fun asPainterState(delegate: ProvidableCompositionLocal<ImageLoader?>): ProvidableCompositionLocal<ImageLoader?> {
    return delegate
}

// Falls back to the loader bound to the current context when none is provided.
@Composable
fun resolvePainter(local: ProvidableCompositionLocal<ImageLoader?>): ImageLoader {
    return local.current ?: Coil.imageLoader(LocalContext.current)
}

/**
 * Default factory for staticCompositionLocalOf; its null is what makes resolvePainter take Coil's
 * loader.
 */
private object NullPainterProvider : () -> ImageLoader? {
    override fun invoke(): ImageLoader? {
        return null
    }
}
