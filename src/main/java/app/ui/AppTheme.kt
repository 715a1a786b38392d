package app.ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import c0.h0_2
import c0.o_2
import v0.c0_2

/**
 * Alpha 0x4D is about 30% white here. The light scheme's 0x1F is about 12% black.
 */
private val darkColors = o_2.e(
    primary = c0_2.d(0xFF000000),
    secondary = c0_2.d(0xFF000000),
    background = c0_2.d(0xFF000000),
    onSurfaceVariant = c0_2.b(0x4DFFFFFF)
)

private val lightColors = o_2.i(
    primary = c0_2.d(0xFFFAFAFA),
    secondary = c0_2.d(0xFFFAFAFA),
    background = c0_2.d(0xFFFAFAFA),
    onSurfaceVariant = c0_2.b(0x1F000000)
)

@Composable
fun AppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // darkTheme defaults to the system setting, so callers pass it explicitly to force one scheme.
    h0_2(
        colorScheme = if (darkTheme) darkColors else lightColors,
        shapes = defaultPadding,
        typography = defaultTextStyle,
        content = content
    )
}
