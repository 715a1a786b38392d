/*
 * Holds the shared composition local for an optional ImageLoader, null unless provided.
 */
package app.image2

import androidx.compose.runtime.ProvidableCompositionLocal
import coil.ImageLoader

internal val defaultPainter: ProvidableCompositionLocal<ImageLoader?> =
    painterWithDefault()
