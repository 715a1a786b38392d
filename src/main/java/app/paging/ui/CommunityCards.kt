/*
 * Two Compose cards for the community screen. The first is a clickable store card that shows a
 * title and a description from string resources over a gift image. The second is a coins card that
 * shows a balance, or a loading text while the balance is unknown. Both cards share the same
 * horizontal margin from a dimension resource, fill the available width, and use a fixed height
 * and 8 dp rounded corners. Each card stacks corner images and a text column in a Box.
 */
package app.paging.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.oplus.reward.R
import app.paging.theme.AppTypography

/**
 * The titleRes and descRes parameters are required string resource ids. The onClick parameter
 * defaults to a shared no-op, so the clickable Material3 Card overload is always used, even
 * without a handler.
 */
@Composable
fun PointStoreCard(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = EmptyClickAction,
    @StringRes titleRes: Int,
    @StringRes descRes: Int
) {
    // Padding comes before fillMaxWidth, so the margin lies outside the card and the visible width
    // is the parent width minus both margins.
    Card(
        onClick = onClick,
        modifier = modifier
            .padding(horizontal = dimensionResource(id = R.dimen.nova_community_horizontal_margin))
            .fillMaxWidth()
            .height(90.dp),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = Color(0xFFF6D9D9)),
    ) {
        // Box draws its children in order, so the gift image in the bottom-end corner is drawn
        // beneath the text column declared after it.
        Box(modifier = Modifier.fillMaxSize()) {
            Image(
                painterResource(id = R.drawable.ic_point_store_gift),
                contentDescription = null,
                modifier = Modifier.align(Alignment.BottomEnd),
            )
            // The 7 dp bottom padding shifts the vertically centred text slightly upward, and the
            // start padding keeps it off the left edge.
            Column(
                modifier = Modifier
                    .padding(start = 16.dp, bottom = 7.dp)
                    .align(Alignment.CenterStart),
            ) {
                Text(
                    text = stringResource(id = titleRes),
                    color = Color(0xD9000000),
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.Bold,
                    style = AppTypography.titleStyle,
                )
                Text(
                    text = stringResource(id = descRes),
                    color = Color(0x8C000000),
                    fontStyle = FontStyle.Normal,
                    style = AppTypography.descriptionStyle,
                )

            }
        }
    }
}

/**
 * A null amount means the balance is not loaded yet. This card takes no onClick, so it is not
 * clickable.
 */
@Composable
fun RedCoinsCard(
    modifier: Modifier = Modifier,
    amount: Long? = null
) {
    // This card uses the same outer margin and width rule as the store card, but it is taller,
    // raised with elevation, and white.
    Card(
        modifier = modifier
            .padding(horizontal = dimensionResource(id = R.dimen.nova_community_horizontal_margin))
            .fillMaxWidth()
            .height(150.dp),
        shape = RoundedCornerShape(8.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 20.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
    ) {
        // The two decorative images sit in opposite corners, and the centred column is drawn over
        // them.
        Box(modifier = Modifier.fillMaxSize()) {
            Image(
                painterResource(id = R.drawable.ic_point_center_decorate_start),
                contentDescription = null,
                modifier = Modifier.align(Alignment.TopStart)
            )
            Image(
                painterResource(id = R.drawable.ic_point_center_decorate_end),
                contentDescription = null,
                modifier = Modifier.align(Alignment.BottomEnd)
            )
            Column(
                modifier = Modifier.align(Alignment.Center),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Null shows the localized loading string. Any other value is formatted with %d,
                // so 1200 becomes "1200" with no grouping separators.
                val amountText = if (amount == null) {
                    stringResource(R.string.red_coins_amounts_loading)
                } else {
                    "%d".format(amount)
                }
                Text(
                    text = amountText,
                    color = Color(0xD9000000),
                    fontSize = 36.sp,
                    style = AppTypography.titleStyle
                )
                // A 1 dp gap separates the amount from its label below.
                Spacer(modifier = Modifier.height(1.dp))
                Text(
                    text = stringResource(R.string.nova_community_label_red_coins_amount),
                    color = Color(0x4d000000),
                    style = AppTypography.labelStyle
                )
            }
        }
    }
}
