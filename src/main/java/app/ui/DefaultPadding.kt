package app.ui

import c0.n0_2
import d2.g_2 as Dp
import x.g_2

/**
 * Small and medium get Dp(4f), and large gets Dp(0f). AppTheme passes this as shapes.
 */
val defaultPadding = n0_2(
    small = g_2.c(Dp(4f)),
    medium = g_2.c(Dp(4f)),
    large = g_2.c(Dp(0f))
)
