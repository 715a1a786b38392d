/*
 * Defines three shared text styles and exposes them under several object names; because the names
 * point at the same instances, changing Title, Body or Caption changes every name bound to it.
 */
package app.paging.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** Text styles of the reward screens: titles 16sp medium, body 14sp, captions and hints 12sp. */
private val Title = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium, lineHeight = 22.sp)
private val Body = TextStyle(fontSize = 14.sp, lineHeight = 20.sp)
private val Caption = TextStyle(fontSize = 12.sp, lineHeight = 16.sp)

object AppTextStyles {
    val title = Title
    val titleStyle = Title
    // The only style built here on its own: 20sp medium, with no line height set.
    val toolbarTitle = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Medium)
    val menuItem = Body
    val message = Body
    val hint = Caption
}

object TextStyles {
    val title = Title
    val subtitle = Caption
    val body = Body
    val caption = Caption

    fun title(): TextStyle = title
}

object AppTypography {
    val title = Title
    val titleStyle = Title
    val body = Body
    val labelStyle = Caption
    val descriptionStyle = Caption
}

object PointsHistoryTextStyles {
    /**
     * Here titleStyle is the 14sp body style, while amountStyle takes the 16sp title.
     */
    val titleStyle = Body
    val timeStyle = Caption
    val labelStyle = Caption
    val amountStyle = Title
}

object RewardTextStyles {
    fun default(): TextStyle = Body
}
