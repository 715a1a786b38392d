/*
 * Small and medium shapes get 4 dp rounded corners and large is square, while the other sizes keep
 * their defaults.
 */
package app.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.ui.unit.Dp

val defaultShapes = Shapes(
    small = RoundedCornerShape(Dp(4f)),
    medium = RoundedCornerShape(Dp(4f)),
    large = RoundedCornerShape(Dp(0f))
)
