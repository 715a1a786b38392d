/*
 * Builds a fixed-column medal grid inside a LazyListScope by walking the items in strides of
 * `step`, emitting one lazy item per stride and laying that stride out as a Row of cells. The
 * caller's `spacing` sets each cell's width, each row gets the community horizontal margin, and
 * each cell clips to rounded corners and reports taps through onItemClick. One overload takes a
 * plain list; the other reads LazyPagingItems by index. The dp constants below all equal one 90 dp
 * size.
 */
package com.oplus.reward.ui.medal

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.paging.compose.LazyPagingItems
import com.oplus.reward.R

val itemSize = 90.dp

val MaxMedalItemWidth = itemSize

val MedalGridItemSize = itemSize

// Lays the items out as lazy rows of `step` cells; missing cells in the last row are filled with spacers.
fun <T> LazyListScope.medalGridItems(
    step: Int,
    items: List<T>,
    spacing: Dp,
    onItemClick: (T) -> Unit,
    itemContent: @Composable (BoxScope.(T) -> Unit)
) {
    // Last valid index, shadowing the top-level itemSize; an empty list gives -1, so the range
    // below is empty and no rows are emitted.
    val itemSize = items.size - 1
    // With 7 items and step 3, i takes 0, 3 and 6, giving rows of 3 and 3 items, then 1 item plus
    // 2 spacers; step must be positive or building the range throws.
    for (i in 0..itemSize step step) {
        item {
            Row(
                modifier = androidx.compose.ui.Modifier.padding(
                    horizontal = dimensionResource(
                        R.dimen.nova_community_horizontal_margin
                    )
                ).fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
            ) {
                for (j in 0 until step) {
                    if (i + j <= itemSize) {
                        val item = items[i + j]
                        // Fixing the width makes min and max width equal, and
                        // propagateMinConstraints passes that minimum on, so each medal fills its
                        // cell; clipping before clickable keeps the touch ripple inside the
                        // rounded corners.
                        Box(
                            modifier = Modifier
                                .width(spacing)
                                .clip(RoundedCornerShape(8.dp))
                                .clickable(onClick = { onItemClick(item) }),
                            contentAlignment = Alignment.Center,
                            propagateMinConstraints = true
                        ) {
                            itemContent.invoke(this, item)
                        }
                    } else {
                        Spacer(modifier = Modifier.width(spacing))
                    }
                }
            }
        }
    }
}

// Paging variant: cells whose item is not loaded yet stay empty.
fun <T : Any> LazyListScope.medalGridItems(
    step: Int,
    pagingItems: LazyPagingItems<T>,
    spacing: Dp,
    onItemClick: (T) -> Unit,
    itemContent: @Composable (BoxScope.(T) -> Unit)
) {
    // Rows are counted from the current itemCount, so 5 items with step 4 give rows starting at 0
    // and 4.
    for (i in 0 until pagingItems.itemCount step step) {
        item {
            Row(
                modifier = androidx.compose.ui.Modifier.padding(
                    horizontal = dimensionResource(R.dimen.nova_community_horizontal_margin)
                ).fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
            ) {
                for (j in 0 until step) {
                    if (i + j < pagingItems.itemCount) {
                        // Reading by index also tells Paging which position is shown, which can
                        // trigger loading of the next page.
                        val item = pagingItems[i + j]
                        // A null slot emits no Box and no Spacer.
                        item?.let {
                            Box(
                                modifier = Modifier
                                    .width(spacing)
                                    .clip(RoundedCornerShape(8.dp))
                                    .clickable(onClick = { onItemClick(it) }),
                                contentAlignment = Alignment.Center,
                                propagateMinConstraints = true
                            ) {
                                itemContent.invoke(this, item)
                            }
                        }
                    } else {
                        Spacer(modifier = Modifier.width(spacing))
                    }
                }
            }
        }
    }
}
