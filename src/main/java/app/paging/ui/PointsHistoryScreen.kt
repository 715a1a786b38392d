/*
 * Shows a paged history of point records. The page collects the view model's paging flow, puts a
 * section header above it, and passes the list to a wrapper whose retry refreshes the paging
 * source. The list turns each loaded entry into a record row, or into a sticky group label with a
 * divider before it. Each row lays out the description, the time and a signed amount with
 * constraints.
 */
package app.paging.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.oplus.reward.R
import com.oplus.reward.ui.history.PointsHistoryItem
import com.oplus.reward.ui.history.PointsHistoryViewModel
import app.reward.PointRecord
import app.paging.theme.PointsHistoryTextStyles
import app.ui.AppTheme
import app.util.DateFormatter

// 展示积分历史列表
@Composable
fun PointsHistoryPage(
    viewModel: PointsHistoryViewModel,
    onRefresh: () -> Unit = {}
) {
    // One collected instance feeds the header, the retry action and the list, so a single refresh
    // reloads what all three read.
    val records = viewModel.pointsHistoryFlow.collectAsLazyPagingItems()
    AppTheme {
        Column {
            // The header is selected only while no items are loaded, for example before the first
            // page arrives or when the history is empty.
            RewardSection(title = stringResource(R.string.nova_community_label_point_history), selected = records.itemCount == 0, onClick = onRefresh)
            PagingItemsContent(pagingItems = records, onRetry = { records.refresh() }) {
                PointsHistoryList(records)
            }
        }
    }
}

// 展示积分历史数据的列表
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun PointsHistoryList(records: LazyPagingItems<PointsHistoryItem>) {
    LazyColumn(contentPadding = PaddingValues(top = 8.dp)) {
        for (index in 0 until records.itemCount) {
            // peek reads an entry without asking the pager to load more. Null placeholders and any
            // other item kinds fall to the else branch and add nothing to the list.
            when (records.peek(index)) {
                is PointsHistoryItem.Record -> {
                    // Indexing inside the item lambda runs only when the row is composed, which
                    // lets paging fetch further pages while scrolling. The cast relies on the
                    // entry still being a record at that time.
                    item { RecordRow(record = (records[index] as PointsHistoryItem.Record).record) }
                }

                is PointsHistoryItem.Separator -> {
                    // Every group label gets a divider before it except one at index 0, so the
                    // list never opens with a line.
                    if (index > 0) {
                        item {
                            // 分隔线
                            Divider()
                        }
                    }
                    stickyHeader {
                        // 分组标题栏
                        SectionLabel(label = (records[index] as PointsHistoryItem.Separator).label)
                    }
                }

                else -> Unit
            }
        }
    }
}

/**
 * Draws a one-line group label, ellipsized when too long. The box fills the width with the theme
 * background, so a pinned label hides the rows scrolling beneath it.
 */
@Composable
fun SectionLabel(modifier: Modifier = Modifier, label: String) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.background)
    ) {
        Text(
            text = label,
            modifier = Modifier
                .wrapContentSize()
                .align(Alignment.CenterStart)
                .padding(
                    start = dimensionResource(
                        id = R.dimen.nova_community_horizontal_margin
                    )
                )
                .padding(vertical = 6.dp),
            color = colorResource(id = R.color.coui_common_secondary_color),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = PointsHistoryTextStyles.labelStyle
        )
    }
}

/**
 * 用户积分记录：单条
 */
@Composable
fun RecordRow(modifier: Modifier = Modifier, record: PointRecord) {
    ConstraintLayout(modifier = modifier.fillMaxWidth()) {
        val horizontalMargin = dimensionResource(id = R.dimen.nova_community_horizontal_margin)
        val (titleRef, timeRef, amountRef) = createRefs()
        val titleTextColor = colorResource(id = R.color.coui_common_primary_color)
        Text(
            text = record.description,
            modifier = Modifier.constrainAs(titleRef) {
                top.linkTo(parent.top, 12.dp)
                // With fillToConstraints below, the title is confined between the start margin and
                // 16 dp before the amount, so long descriptions wrap instead of overlapping it.
                linkTo(
                    start = parent.start,
                    end = amountRef.start,
                    startMargin = horizontalMargin,
                    endMargin = 16.dp
                )
                width = Dimension.fillToConstraints
            },
            color = titleTextColor,
            style = PointsHistoryTextStyles.titleStyle
        )
        Text(
            text = DateFormatter.formatRedCoins(record.timestamp),
            modifier = Modifier.constrainAs(timeRef) {
                // The 3 dp gap under the title, plus 12 dp at the top and bottom, sets the row's
                // height.
                top.linkTo(titleRef.bottom, 3.dp)
                bottom.linkTo(parent.bottom, 12.dp)
                // The time spans exactly the title's width, so it also stops before the amount.
                linkTo(start = titleRef.start, end = titleRef.end)
                width = Dimension.fillToConstraints
            },
            color = colorResource(id = R.color.coui_common_secondary_color),
            maxLines = 1,
            style = PointsHistoryTextStyles.timeStyle
        )
        // %+d always prints a sign: 50 gives "+50", -20 gives "-20" and 0 gives "+0".
        val amount = String.format("%+d", record.amount)
        // Only positive amounts use the primary color; zero and negative amounts reuse the title
        // color.
        Text(
            text = amount,
            modifier = Modifier.constrainAs(amountRef) {
                // The amount is centered vertically against the whole row, not against either text
                // line.
                linkTo(top = parent.top, bottom = parent.bottom)
                end.linkTo(parent.end, horizontalMargin)
            },
            color = if (record.amount > 0) colorResource(id = R.color.color_primary) else titleTextColor,
            maxLines = 1,
            style = PointsHistoryTextStyles.amountStyle
        )
    }
}
