/*
 * Builds a medal list screen: a header with the user's avatar, name and awarded count, then
 * sections of medals grouped by type, each with an optional "more" action, laid out three per row.
 * MedalListScreen observes the view model's medalGroups LiveData and passes the loaded result to
 * MedalGroupsContent through AsyncContent, whose retry calls getMedalGroupsInfo. Taps on a medal
 * flow back up to MedalListScreen, which either selects the medal in the view model and opens a
 * modal bottom sheet, or calls onMedalClick directly. MedalItem draws a plain medal as one icon
 * and a series through MedalSummary, which previews up to four series medals in two-column rows
 * built by MedalRows. The list state is created in MedalListScreen, so the same scroll position
 * feeds both the list and the scrolled flag given to RewardSection.
 */
package com.oplus.reward.ui.medal

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.AsyncImage
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.oplus.reward.R
import kotlinx.coroutines.launch
import app.reward.MedalDetailDTO
import app.reward.MedalGroups
import app.ui.AppTheme
import app.paging.theme.AppTypography
import app.ui.list.isListScrolled as isScrolled
import app.paging.ui.AsyncContent
import app.paging.ui.RewardSection

/**
 * Holds the sheet state, list state and coroutine scope so that taps deep in the list can open the
 * sheet and back presses can close it; visible is passed straight to AppTheme and defaults to the
 * system dark-theme setting.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MedalListScreen(
    viewModel: MedalListViewModel,
    visible: Boolean = isSystemInDarkTheme(),
    onMoreClick: (groupIndex: Int, title: String) -> Unit,
    onMedalClick: (MedalDetailDTO) -> Unit,
    onDismiss: () -> Unit = {}
) {
    // observeAsState starts from the LiveData's current value, which is null before the first
    // emission, and recomposes on each later emission.
    val medalGroups by viewModel.medalGroups.observeAsState()
    AppTheme(visible) {
        val systemUiController = rememberSystemUiController()
        val listState = rememberLazyListState()
        // derivedStateOf makes readers recompose only when the scrolled flag flips, not on every
        // scroll offset change; remember keeps the same derived state across recompositions.
        val isListScrolled by remember { derivedStateOf { isScrolled(listState) } }
        // The sheet starts hidden; with skipHalfExpanded false, show() may stop at the
        // half-expanded state when the content is tall enough.
        val state = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = false
        )
        // show() and hide() are suspend functions that animate the sheet, so they must run in a
        // coroutine scope tied to this composition.
        val scope = rememberCoroutineScope()
        // the navigation bar follows the sheet background while the sheet is shown
        val navigationBarColor = if (state.isVisible) {
            colorResource(R.color.coui_alert_dialog_background)
        } else {
            MaterialTheme.colors.background
        }
        // This runs on every recomposition of this block, so the bar color switches as soon as
        // state.isVisible changes.
        systemUiController.setNavigationBarColor(navigationBarColor)
        // The handler is enabled only while the sheet is visible, so back first hides the sheet;
        // once it is hidden the handler is disabled and back reaches other handlers.
        BackHandler(state.isVisible) {
            scope.launch {
                state.hide()
            }
        }
        ModalBottomSheetLayout(
            sheetContent = {
                MedalListScreen(viewModel = viewModel, onMedalClick = onMedalClick)
            },
            sheetState = state,
            sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
            sheetElevation = 0.dp,
            sheetBackgroundColor = colorResource(R.color.coui_alert_dialog_background)
        ) {
            Column(modifier = Modifier.fillMaxSize()) {
                RewardSection(stringResource(R.string.nova_community_title_medal_list), isListScrolled, onDismiss)
                // isEmpty always returns false, so any loaded MedalGroups, even one with no
                // groups, is handed to MedalGroupsContent rather than to an empty state.
                AsyncContent(
                    result = medalGroups,
                    isEmpty = { false },
                    onRetry = { viewModel.getMedalGroupsInfo() }
                ) { data ->
                    MedalGroupsContent(
                        medalGroups = data,
                        listState = listState,
                        onMoreClick = onMoreClick
                    ) {
                        // Only a series with more than one medal opens the sheet. selectMedal runs
                        // before show() so the sheet content is set from the tapped medal. A
                        // seriesCount of 0 or 1 goes straight to the detail of the first series
                        // medal, or of the medal itself when seriesMedal is null or empty.
                        if (it.seriesCount > 1) {
                            viewModel.selectMedal(it)
                            scope.launch {
                                state.show()
                            }
                        } else {
                            onMedalClick(if (it.seriesMedal.isNullOrEmpty()) it else it.seriesMedal.first())
                        }
                    }
                }
            }
        }
    }
}

/**
 * listState defaults to a freshly remembered state; MedalListScreen passes its own so that this
 * list's scrolling drives its isListScrolled flag.
 */
@Composable
fun MedalGroupsContent(
    modifier: Modifier = Modifier,
    medalGroups: MedalGroups,
    listState: LazyListState = rememberLazyListState(),
    onMoreClick: (groupIndex: Int, title: String) -> Unit,
    onItemClick: (MedalDetailDTO) -> Unit
) {
    BoxWithConstraints(modifier = modifier.fillMaxSize()) {
        val horizontalMargin = dimensionResource(R.dimen.nova_community_horizontal_margin)
        // width of one of three columns, without side margins and the spacing between columns
        val itemWidth = (maxWidth - horizontalMargin * 2 - 8.dp * 2) / 3
        LazyColumn(modifier = Modifier.fillMaxSize(), state = listState) {
            // The user header is always the first list item and scrolls with the sections below
            // it.
            item {
                MedalGroupItem(medalGroups = medalGroups)
            }
            // A null groups list yields only the header. Groups with null or empty medals are
            // dropped, so no section header appears without medals; sortedBy is stable, so groups
            // with equal type keep their incoming order.
            medalGroups.groups
                ?.filter { !it.medals.isNullOrEmpty() }
                ?.sortedBy { it.type }
                ?.forEach { group ->
                    item {
                        // The label is empty when typeTitleRes is null; typeCategory is what later
                        // reaches onMoreClick as its first argument.
                        MedalSectionHeader(
                            label = group.typeTitleRes?.let { stringResource(it) }.orEmpty(),
                            showMore = group.hasMore,
                            moreButtonTitleResId = group.typeCategory,
                            onMoreClick = onMoreClick
                        )
                    }
                    // The column count 3 matches the division by 3 used for itemWidth, and the
                    // width is capped at MaxMedalItemWidth so items stop growing on wide screens.
                    group.medals?.let { medals ->
                        medalGridItems(
                            3,
                            medals,
                            if (itemWidth > MaxMedalItemWidth) MaxMedalItemWidth else itemWidth,
                            onItemClick
                        ) { medal ->
                            MedalItem(medal = medal)
                        }
                    }
                }
        }
    }
}

/**
 * Draws the profile block: a 60dp circular avatar with the name and awarded count beside it, then
 * a hairline divider.
 */
@Composable
fun MedalGroupItem(modifier: Modifier = Modifier, medalGroups: MedalGroups) {
    ConstraintLayout(modifier = modifier.fillMaxWidth()) {
        val context = LocalContext.current
        val horizontalMargin = dimensionResource(R.dimen.nova_community_horizontal_margin)
        val (avatarRef, nameRef, countRef, dividerRef) = createRefs()
        Surface(
            modifier = Modifier.constrainAs(avatarRef) {
                start.linkTo(parent.start, margin = horizontalMargin)
                top.linkTo(parent.top, margin = 32.dp)
                width = Dimension.value(60.dp)
                height = Dimension.value(60.dp)
            },
            shape = CircleShape,
            color = colorResource(R.color.task_icon_background_color)
        ) {
            // The default avatar is shown both while loading and when loading fails, and Crop
            // fills the circle without letterboxing.
            AsyncImage(
                model = medalGroups.avatar,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                placeholder = painterResource(R.drawable.ic_avatar_default),
                error = painterResource(R.drawable.ic_avatar_default),
                contentScale = ContentScale.Crop
            )
        }
        Text(
            text = medalGroups.userName,
            modifier = Modifier.constrainAs(nameRef) {
                // The name is centered between the avatar top and the count's top, and the count
                // between the name bottom and the avatar bottom, so the two lines stack within the
                // avatar's height.
                linkTo(avatarRef.top, countRef.top)
                start.linkTo(avatarRef.end, margin = 16.dp)
            },
            color = colorResource(R.color.coui_common_primary_color),
            fontSize = 20.sp,
            style = AppTypography.title
        )
        // medalCount both selects the plural form and fills the format placeholder, so a count of
        // 1 and a count of 5 can use different wording.
        val countText = context.resources.getQuantityString(
            R.plurals.nova_community_medals_awarded_count,
            medalGroups.medalCount,
            medalGroups.medalCount
        )
        Text(
            text = countText,
            modifier = Modifier.constrainAs(countRef) {
                linkTo(nameRef.bottom, avatarRef.bottom)
                start.linkTo(nameRef.start)
            },
            color = colorResource(R.color.coui_common_hint_color),
            maxLines = 1,
            style = AppTypography.body
        )
        Divider(
            modifier = Modifier.constrainAs(dividerRef) {
                // The divider sits 32dp below the avatar and is also linked to the parent bottom,
                // which sets the block's bottom edge.
                linkTo(avatarRef.bottom, parent.bottom, topMargin = 32.dp)
            },
            thickness = Dp.Hairline
        )
    }
}

/**
 * Section title row with an optional "more" link; the title takes the left side and ellipsizes on
 * one line.
 */
@Composable
fun MedalSectionHeader(
    modifier: Modifier = Modifier,
    label: String,
    showMore: Boolean,
    moreButtonTitleResId: Int,
    onMoreClick: (groupIndex: Int, title: String) -> Unit
) {
    ConstraintLayout(modifier = modifier.fillMaxWidth().padding(top = 24.dp, bottom = 8.dp)) {
        val horizontalMargin = dimensionResource(R.dimen.nova_community_horizontal_margin)
        val (labelRef, moreRef) = createRefs()
        Text(
            text = label,
            modifier = Modifier.constrainAs(labelRef) {
                linkTo(parent.top, parent.bottom, topMargin = 7.dp, bottomMargin = 7.dp)
                // Linking the label between the parent start and moreRef.start with bias 0 keeps
                // it pinned left and lets it shrink to end 8dp before the more button.
                linkTo(
                    parent.start,
                    moreRef.start,
                    startMargin = horizontalMargin,
                    endMargin = 8.dp,
                    bias = 0f
                )
            },
            color = colorResource(R.color.coui_common_primary_color),
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTypography.body
        )
        if (showMore) {
            // clip comes before clickable so the press ripple is drawn with the rounded 4dp
            // corners.
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(4.dp))
                    .clickable { onMoreClick(moreButtonTitleResId, label) }
                    .constrainAs(moreRef) {
                        linkTo(parent.top, parent.bottom)
                        end.linkTo(parent.end, margin = horizontalMargin)
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.nova_community_medal_more),
                    modifier = Modifier.padding(start = 4.dp),
                    color = colorResource(R.color.coui_common_hint_color),
                    maxLines = 1,
                    style = AppTypography.body
                )
                Image(painter = painterResource(R.drawable.ic_medal_more_arrow), contentDescription = null)
            }
        }
    }
}

/**
 * Lays medals out two per row; for 3 medals the loop visits index 0 (medals 0 and 1) and index 2
 * (medal 2 plus an empty half), and an empty list draws nothing.
 */
@Composable
fun MedalRows(medals: List<MedalDetailDTO>) {
    // two medals per row
    for (index in medals.indices step 2) {
        // The 2dp gap is added only between rows, never above the first one.
        if (index > 0) {
            Spacer(modifier = Modifier.height(2.dp))
        }
        Row(modifier = Modifier.fillMaxWidth()) {
            val first = medals[index]
            val second = medals.getOrNull(index + 1)
            AsyncImage(
                model = first.loadIcon(LocalContext.current),
                contentDescription = null,
                modifier = Modifier.weight(1f).aspectRatio(1f),
                contentScale = ContentScale.Fit
            )
            Spacer(modifier = Modifier.width(2.dp))
            if (second != null) {
                AsyncImage(
                    model = second.loadIcon(LocalContext.current),
                    contentDescription = null,
                    modifier = Modifier.weight(1f).aspectRatio(1f),
                    contentScale = ContentScale.Fit
                )
            } else {
                // With an odd count the weighted spacer keeps the last icon at half width instead
                // of stretching it across the row.
                Spacer(modifier = Modifier.weight(1f))
            }
        }
    }
}

/**
 * Shows a medal tile: either a square icon or a series summary, with the medal name centered
 * underneath.
 */
@Composable
fun MedalItem(modifier: Modifier = Modifier, medal: MedalDetailDTO) {
    Column(
        modifier = modifier.fillMaxWidth().padding(top = 8.dp, bottom = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // isSeries alone picks the branch; seriesCount is only checked inside MedalSummary.
        if (medal.isSeries) {
            MedalSummary(medal = medal)
        } else {
            AsyncImage(
                model = medal.loadIcon(LocalContext.current),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().aspectRatio(1f),
                contentScale = ContentScale.Fit
            )
        }
        Text(
            text = medal.name,
            modifier = Modifier.padding(top = 8.dp),
            color = colorResource(R.color.coui_common_primary_color),
            style = AppTypography.body
        )
    }
}

/**
 * Draws the image part of a series tile: one icon for a one-medal series, otherwise a rounded
 * preview of up to four series medals.
 */
@Composable
fun MedalSummary(modifier: Modifier = Modifier, medal: MedalDetailDTO) {
    // A single-medal series shows that medal's icon directly. If seriesMedal is null or empty,
    // the model is null and no icon loads.
    if (medal.seriesCount == 1) {
        val firstMedal = medal.seriesMedal?.firstOrNull()
        AsyncImage(
            model = firstMedal?.loadIcon(LocalContext.current),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Fit
        )
    } else {
        // This branch handles every seriesCount other than 1, including 0, and is the only one
        // that applies the caller's modifier; take(4) limits MedalRows to at most two rows of two
        // inside the square, rounded, padded tile.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .clip(RoundedCornerShape(16.dp))
                .background(colorResource(R.color.coui_seekbar_thumb_shadow_color))
                .padding(6.dp)
        ) {
            // up to four medals of the series as a preview grid
            medal.seriesMedal?.take(4)?.let { MedalRows(it) }
        }
    }
}
