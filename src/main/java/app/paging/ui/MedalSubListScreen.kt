/*
 * Shows a paged, three-column grid of medals and a bottom sheet that lists the medals of one
 * series. medalSubListScreen collects the view model's paging flow into one LazyPagingItems, which
 * medalPagingList draws and which is also passed to the caller on each tap. A tapped achievement
 * with more than one series member stores the series title and list in the view model and opens
 * the sheet, and medalSubListContent renders that list from the observed LiveData. The sheet state
 * also sets the navigation bar colour and the back handling, while the shared list state drives
 * the header's scrolled flag.
 */
package app.paging.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.reward.MedalDetailDTO
import app.ui.AppTheme
import app.ui.list.isListScrolled
import app.paging.theme.AppTextStyles
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.oplus.reward.R
import com.oplus.reward.ui.medal.MedalGridItemSize
import com.oplus.reward.ui.medal.MedalComposableSingletons
import com.oplus.reward.ui.medal.MedalSubListViewModel
import com.oplus.reward.ui.medal.medalGridItems
import kotlinx.coroutines.launch

/**
 * Draws the sheet body: the series title, then a non-paged grid of the series medals, or only the
 * title while medalList is null.
 */
@Composable
private fun medalSubListContent(
    viewModel: MedalSubListViewModel,
    medalList: List<MedalDetailDTO>?,
    gotoMedalDetailsPage: (MedalDetailDTO) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        Text(
            text = viewModel.seriesTitle.value ?: "",
            modifier = Modifier
                .padding(
                    horizontal = dimensionResource(id = R.dimen.nova_community_horizontal_margin),
                )
                .padding(top = 32.dp, bottom = 16.dp),
            color = colorResource(R.color.coui_common_primary_color),
            fontSize = 24.sp,
            style = AppTextStyles.title,
        )
        BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
            val margin = dimensionResource(id = R.dimen.nova_community_horizontal_margin)
            val maxWidth = maxWidth
            // Subtracts both horizontal margins and two 8dp gaps, then splits the rest three ways:
            // with maxWidth 360dp and a 16dp margin, (360 - 32 - 16) / 3 = 104dp.
            val avgItemSize = (maxWidth - margin * 2 - 8.dp * 2) / 3
            if (medalList != null) {
                // Items share the width in three columns, capped at the default grid item size
                val itemSize = if (avgItemSize > MedalGridItemSize) MedalGridItemSize else avgItemSize
                LazyColumn(modifier = Modifier.fillMaxWidth()) {
                    // The capped item size goes in as spacing, and rows are built three items at a
                    // time from the plain list.
                    medalGridItems(
                        step = 3,
                        items = medalList,
                        spacing = itemSize,
                        onItemClick = gotoMedalDetailsPage,
                        itemContent = MedalComposableSingletons.medalGridItemsLambda,
                    )
                }
            }
        }
    }
}

/**
 * Hosts the paged grid under a header, inside a modal sheet that starts Hidden and opens only from
 * a grid tap.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun medalSubListScreen(
    viewModel: MedalSubListViewModel,
    gotoMedalDetailsPage: (MedalDetailDTO) -> Unit,
    getMedalItems: (LazyPagingItems<MedalDetailDTO>) -> Unit,
    onBack: () -> Unit = {},
) {
    val composableScope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    // This stays null until the LiveData emits, so the sheet shows no grid before
    // setSeriesMedalList has run.
    val medalList = viewModel.seriesMedalList.observeAsState()
    // This single LazyPagingItems instance feeds the grid, the retry action and getMedalItems, so
    // all of them see the same loaded pages.
    val pagingItems = viewModel.pagingFlow.collectAsLazyPagingItems()
    AppTheme {
        val systemUiController = rememberSystemUiController()
        // The navigation bar takes the sheet's colour while the sheet is shown
        val navigationBarColor = if (sheetState.isVisible) {
            colorResource(R.color.coui_alert_dialog_background)
        } else {
            MaterialTheme.colors.background
        }
        // isVisible is read above, so this runs again whenever the sheet opens or closes, and the
        // bar colour follows it.
        systemUiController.setNavigationBarColor(navigationBarColor)
        val lazyListState = rememberLazyListState()
        // derivedStateOf makes readers recompose only when the scrolled flag flips, not on every
        // scroll offset.
        val isScrolled by remember { derivedStateOf { isListScrolled(lazyListState) } }
        // Back is intercepted only while the sheet is half or fully expanded. When it is hidden,
        // the press passes on to other handlers.
        BackHandler(
            enabled = sheetState.currentValue == ModalBottomSheetValue.HalfExpanded ||
                sheetState.currentValue == ModalBottomSheetValue.Expanded,
        ) {
            // hide() suspends while it animates, so it runs in the composition-bound scope.
            composableScope.launch {
                sheetState.hide()
            }
        }
        ModalBottomSheetLayout(
            sheetContent = {
                medalSubListContent(
                    viewModel = viewModel,
                    medalList = medalList.value,
                    gotoMedalDetailsPage = gotoMedalDetailsPage,
                )
            },
            sheetState = sheetState,
            sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
            sheetElevation = 0.dp,
            sheetBackgroundColor = colorResource(R.color.coui_alert_dialog_background),
        ) {
            Column {
                RewardSection(viewModel.title.value ?: "", isScrolled, onBack)
                PagingItemsContent(
                    pagingItems = pagingItems,
                    onRetry = { pagingItems.retry() },
                ) {
                    medalPagingList(
                        pagingItems = pagingItems,
                        listState = lazyListState,
                        onItemClick = { medal ->
                            getMedalItems(pagingItems)
                            if (medal.isAchievement) {
                                // Series with two or more medals open the sheet. A single-medal
                                // series goes straight to its first entry's details and does
                                // nothing if seriesMedal is null or empty.
                                if (medal.seriesCount > 1) {
                                    // The title is set before the list, so the sheet header
                                    // matches the series being opened.
                                    viewModel.seriesTitle.value = medal.name
                                    medal.seriesMedal?.let {
                                        viewModel.setSeriesMedalList(it)
                                    }
                                    composableScope.launch {
                                        sheetState.show()
                                    }
                                } else {
                                    medal.seriesMedal?.firstOrNull()?.let { gotoMedalDetailsPage(it) }
                                }
                            } else {
                                // Non-achievement medals open their own details and never use the
                                // sheet.
                                gotoMedalDetailsPage(medal)
                            }
                        },
                    )
                }
            }
        }
    }
}

/**
 * Lays out paged medals in rows of three, using the same width rule as the sheet grid, and scrolls
 * with the caller's list state so that the caller can track scrolling.
 */
@Composable
fun medalPagingList(
    modifier: Modifier = Modifier,
    pagingItems: LazyPagingItems<MedalDetailDTO>,
    listState: LazyListState = rememberLazyListState(),
    onItemClick: (MedalDetailDTO) -> Unit,
) {
    BoxWithConstraints(modifier = modifier.fillMaxWidth()) {
        val margin = dimensionResource(id = R.dimen.nova_community_horizontal_margin)
        val avgItemSize = (maxWidth - margin * 2 - 8.dp * 2) / 3
        LazyColumn(modifier = Modifier.fillMaxWidth(), state = listState) {
            item { }
            // Unlike the sheet grid, this overload takes pagingItems, so rows come from pages as
            // they load.
            medalGridItems(
                step = 3,
                pagingItems = pagingItems,
                spacing = if (avgItemSize > MedalGridItemSize) MedalGridItemSize else avgItemSize,
                onItemClick = onItemClick,
                itemContent = MedalComposableSingletons.medalGridItemsLambda,
            )
        }
    }
}
