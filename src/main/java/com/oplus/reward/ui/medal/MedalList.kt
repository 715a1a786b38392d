/*
 * Shows a titled list of medals. MedalListScreen observes the view model's medal list and medal
 * names, shows the names as a heading, and passes the list through AsyncContent into MedalList,
 * which lays the medals out in rows of three inside a LazyColumn. One LazyListState is created in
 * the screen and shared downward, so the screen can watch the list's scroll position and draw a
 * hairline divider when isScrollToEnd reports true. MedalListPlaceholder is the loading slot.
 */
package com.oplus.reward.ui.medal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixlalor.community.resources.R as CommunityR
import com.oplus.reward.R
import app.paging.ui.AsyncContent
import app.paging.ui.LoadingView
import app.reward.MedalDetailDTO
import app.result.Result
import app.paging.theme.TextStyles
import app.ui.list.isScrollToEnd

@Composable
fun MedalList(
    modifier: Modifier = Modifier,
    medals: List<MedalDetailDTO>,
    listState: LazyListState = rememberLazyListState(),
    onItemClick: (MedalDetailDTO) -> Unit,
) {
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxWidth()) {
        // This value comes from the horizontal margin dimension and is subtracted once for each
        // side of the row.
        val medalWidth = dimensionResource(R.dimen.nova_community_horizontal_margin)
        val columnCount = 3
        // Available width minus both side margins and the gaps between the columns
        val gridItemWidth = maxWidth - medalWidth * 2 - 8.dp * (columnCount - 1)
        // Passed as the step to medalGridItems and used to divide the available width.
        val realColumnCount = 3

        LazyColumn(
            modifier = modifier
                .fillMaxWidth(),
            state = listState
            ) {
            // Each column gets an equal share of gridItemWidth, capped at MaxMedalItemWidth. For
            // example, with maxWidth 360dp and a 16dp margin: 360 - 32 - 16 = 312dp, divided by 3
            // gives 104dp per column before the cap.
            medalGridItems(
                step = realColumnCount,
                items = medals,
                spacing = minOf(gridItemWidth / realColumnCount, MaxMedalItemWidth),
                onItemClick = onItemClick,
                itemContent = MedalComposableSingletons.medalGridItemsLambda
            )
        }
    }
}

@Composable
fun MedalListScreen(
    modifier: Modifier = Modifier,
    viewModel: MedalListViewModel,
    onMedalClick: (MedalDetailDTO) -> Unit,
) {
    val grouped by viewModel.medalList.observeAsState()
    val title by viewModel.medalNames.observeAsState()
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The state is created here, not inside MedalList, so the divider check below reads the
        // same scroll position that the list updates.
        val lazyListState = rememberLazyListState()
        Text(
            title?.toString().orEmpty(),
            style = TextStyles.title(),
            color = colorResource(CommunityR.color.coui_common_primary_color),
            fontSize = 24.sp,
            modifier = Modifier
                .padding(horizontal = dimensionResource(CommunityR.dimen.nova_community_horizontal_margin))
                .padding(top = 32.dp, bottom = 16.dp)
        )
        // derivedStateOf inside remember makes this column recompose only when the boolean flips,
        // not on every scroll frame.
        val isScrollToEnd = remember {
            derivedStateOf {
                lazyListState.isScrollToEnd()
            }
        }

        if (isScrollToEnd.value) {
            Divider(thickness = Dp.Hairline)
        }
        // Before the LiveData emits, grouped is null and becomes an empty list, so isEmpty returns
        // true until data arrives. onRetry reloads through getMedalGroupsInfo.
        AsyncContent(
            result = Result.Success(grouped.orEmpty()),
            isEmpty = { (it as? Result.Success<List<MedalDetailDTO>>)?.data.isNullOrEmpty() },
            onRetry = viewModel::getMedalGroupsInfo,
            loading = { MedalListPlaceholder() }
        ) {
            // MedalList is composed only when the content lambda receives a non-null list.
            it?.let {
                MedalList(
                    medals = it,
                    listState = lazyListState,
                    onItemClick = onMedalClick
                )
            }
        }
    }
}

@Composable
fun MedalListPlaceholder() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The box and the spacer each take weight 1f, so they split the height equally and the
        // loading view is centred in the upper half.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f),
            contentAlignment = Alignment.Center
        ) {
            LoadingView()
        }
        Spacer(modifier = Modifier.weight(1f))
    }
}
