/*
 * Wraps content in MaterialTheme, picking the black or near-white color scheme from darkTheme,
 * which defaults to the system setting. It also applies the shared shapes and text style.
 */
package app.ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

/**
 * Slots not named here keep the Material 3 dark defaults. onSurfaceVariant is white at alpha 0x4D,
 * about 30%.
 */
private val darkColors = darkColorScheme(
    primary = Color(0xFF000000),
    secondary = Color(0xFF000000),
    background = Color(0xFF000000),
    onSurfaceVariant = Color(0x4DFFFFFF)
)

/**
 * onSurfaceVariant is black at alpha 0x1F, about 12%.
 */
private val lightColors = lightColorScheme(
    primary = Color(0xFFFAFAFA),
    secondary = Color(0xFFFAFAFA),
    background = Color(0xFFFAFAFA),
    onSurfaceVariant = Color(0x1F000000)
)

@Composable
fun AppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    MaterialTheme(
        colorScheme = if (darkTheme) darkColors else lightColors,
        shapes = defaultShapes,
        typography = defaultTextStyle,
        content = content
    )
}
