package app.ui

import c0.v0_2
import d2.s_2
import r1.d0_2
import w1.l_2
import w1.x_2

/**
 * Only bodyMedium is set, at size 16. The other styles keep the constructor's defaults.
 */
val defaultTextStyle = v0_2(
    bodyMedium = d0_2(
        fontFamily = l_2.r.a(),
        fontWeight = x_2.r.d(),
        fontSize = s_2.d(16)
    )
)
