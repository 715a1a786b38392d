/*
 * Builds the points mall screen in Compose from the view model's state. PointsMallScreen observes
 * that state and shows a loading view, an error view with retry, or, on success, a lazy list
 * holding the points section followed by each task group's heading and rows. One LazyListState is
 * created at the top and shared by the list, the scrolling header image and the toolbar's
 * icon-colour flag, so all three react to the same scroll position. Each task row can launch its
 * task directly or open a dialog that shows the task's details.
 */
package app.paging.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.reward.PointsInfo
import app.reward.TaskGroupInfo
import app.reward.TaskInfo
import app.reward.getAwardValue
import app.reward.isFinished
import app.reward.launch
import app.result.Result
import app.paging.theme.TextStyles
import app.ui.AppTheme
import com.google.accompanist.insets.ProvideWindowInsets
import com.google.accompanist.systemuicontroller.SystemUiController
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.oplus.reward.R
import com.oplus.reward.ui.PointsMallViewModel

@Composable
fun PointsMallScreen(
    viewModel: PointsMallViewModel,
    darkIcons: Boolean = isSystemInDarkTheme(),
    onBack: () -> Unit = {},
    onRule: () -> Unit = {},
    onRetry: () -> Unit = {},
    onRefresh: () -> Unit = {},
    onOpenHistory: () -> Unit = {},
    onOpenTerms: () -> Unit = {}
) {
    // observeAsState is given no initial value, so the state is null until the LiveData first
    // emits; null falls through to the else branch and shows the loading view.
    val pointsMallState by viewModel.state.observeAsState()

    AppTheme(darkIcons) {
        ProvideWindowInsets {
            val systemUiController = rememberSystemUiController()
            // The lambda passes the inverse of darkIcons. darkIcons defaults to
            // isSystemInDarkTheme(), so on a dark system theme the transparent status bar is asked
            // for light icons.
            StatusBarStyle(systemUiController) { !darkIcons }
            // This is remembered here rather than inside TaskGroupList so the header image and the
            // toolbar flag below can read the same scroll state that the list updates.
            val listState = rememberLazyListState()
            Box {
            // The header scrolls with the list; once the list has moved, the bar turns opaque.
            if (listState.firstVisibleItemIndex == 0) HeaderBackground { -listState.firstVisibleItemScrollOffset.toFloat() }
            Column {
            // It is declared before the when block so the toolbar stays at the top of the Column
            // in the loading, error and success states alike.
            ToolbarTopBar(
                stringResource(R.string.nova_community_title_point_center),
                isDefaultIconColor = { listState.firstVisibleItemIndex > 0 || listState.firstVisibleItemScrollOffset > 0 },
                onNavIconClick = onBack,
                onHistoryClick = onOpenHistory,
                onTermsClick = onOpenTerms
            )
            // The when binds the observed value to a local so the smart cast to Result.Success
            // exposes data. Any state other than Success or Error, including null, counts as
            // loading.
            when (val result = pointsMallState) {
                is Result.Success -> {
                    // data is destructured by position: its first component is the points info and
                    // its second is the list of task groups.
                    val (pointsInfo, taskGroupInfos) = result.data
                    TaskGroupList(pointsInfo, taskGroupInfos, listState, onRule = onRule)
                }
                is Result.Error -> ErrorContent(onRetry)
                else -> LoadingIndicator()
            }
            }
            }
        }
    }
}

@Composable
fun SubtitleText(modifier: Modifier = Modifier, label: String) {
    // The box fills the row while the text wraps its content and sits at the start. The horizontal
    // margin is applied before the 6dp vertical padding, so a long label is cut to one line with
    // an ellipsis.
    Box(modifier = modifier.fillMaxWidth()) {
        Text(
            text = label,
            modifier = Modifier
                .wrapContentSize()
                .align(Alignment.CenterStart)
                .padding(start = dimensionResource(R.dimen.nova_community_horizontal_margin))
                .padding(vertical = 6.dp),
            color = colorResource(R.color.coui_common_secondary_color),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyles.caption
        )
    }
}

/**
 * Takes string resource ids rather than strings, so callers pass R.string constants and the text
 * is resolved here in the current locale.
 */
@Composable
fun SectionTitle(
    modifier: Modifier = Modifier,
    @StringRes title: Int,
    @StringRes description: Int
) {
    Column(
        modifier = modifier
            .padding(horizontal = dimensionResource(R.dimen.nova_community_horizontal_margin))
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(title),
            color = colorResource(R.color.coui_common_primary_color),
            fontStyle = FontStyle.Normal,
            fontWeight = FontWeight.Medium,
            style = TextStyles.title
        )

        Text(
            text = stringResource(description),
            color = colorResource(R.color.coui_common_secondary_color),
            fontStyle = FontStyle.Normal,
            style = TextStyles.subtitle
        )
    }
}

@Composable
fun HeaderBackground(
    modifier: Modifier = Modifier,
    offsetProvider: () -> Float
) {
    // The offset lambda is read during placement rather than composition. For example, with the
    // first item scrolled by 120px, the caller supplies -120 and the image is drawn 120px higher,
    // so it tracks the content.
    Image(
        painter = painterResource(R.drawable.ic_points_mall_header_background),
        contentDescription = null,
        modifier = modifier
            .fillMaxWidth()
            .offset { IntOffset(0, offsetProvider().toInt()) },
        contentScale = ContentScale.Crop
    )
}

/**
 * Mirrors LoadingIndicator with the same 32dp gap and a card given no amount, so the card stays in
 * the same place whether the load is pending or has failed.
 */
@Composable
fun ErrorContent(onRetry: () -> Unit) {
    Column {
        Spacer(modifier = Modifier.height(32.dp))
        RedCoinsCard(amount = null)
        LoadFailedView(onRetry)
    }
}

@Composable
fun LoadingIndicator() {
    Column {
        Spacer(modifier = Modifier.height(32.dp))
        RedCoinsCard(amount = null)
        LoadingView()
    }
}

/**
 * Emits its children straight into the caller's layout with no wrapping container. In
 * TaskGroupList they all form the single first item of the list.
 */
@Composable
fun PointsInfoSection(
    pointsInfo: PointsInfo,
    onRule: () -> Unit = {}
) {
    Spacer(modifier = Modifier.height(32.dp))
    // Shown before the optional store section, so the coin card stays first whether or not the
    // store is offered.
    RedCoinsCard(amount = pointsInfo.amount)
    // The points store section is only offered when the store address is known
    if (!pointsInfo.pointStoreUrl.isNullOrBlank()) {
        Spacer(modifier = Modifier.height(48.dp))
        SectionTitle(
            title = R.string.nova_community_title_point_store,
            description = R.string.nova_community_subtitle_point_store
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The store card's tap is wired to the onRule callback passed in from the screen.
        PointStoreCard(
            onClick = onRule,
            titleRes = R.string.nova_community_card_title_point_store,
            descRes = R.string.nova_community_card_subtitle_point_store
        )
    }
    // The red coins heading is always shown; the task groups that follow it in the list come from
    // TaskGroupList.
    Spacer(modifier = Modifier.height(48.dp))
    SectionTitle(
        title = R.string.nova_community_title_red_coins,
        description = R.string.nova_community_subtitle_red_coins
    )
    Spacer(modifier = Modifier.height(16.dp))
}

@Composable
fun TaskGroupList(
    pointsInfo: PointsInfo,
    taskGroupInfos: List<TaskGroupInfo>,
    listState: LazyListState = rememberLazyListState(),
    onRule: () -> Unit = {}
) {
    // Item order is fixed: the points section first, then for each group a heading item, one item
    // per task and possibly a spacer. An empty group list leaves only the points section.
    LazyColumn(modifier = Modifier.fillMaxSize(), state = listState) {
        item { PointsInfoSection(pointsInfo, onRule) }
        // Each TaskGroupInfo is destructured by position into its category and its task list.
        for ((categoryInfo, tasks) in taskGroupInfos) {
            item { SubtitleText(label = categoryInfo.name) }
            items(tasks) { task -> TaskItem(task = task) }
            // Groups are separated from each other, but not after the last one
            if (taskGroupInfos.lastOrNull()?.categoryInfo != categoryInfo) {
                item { Spacer(modifier = Modifier.height(24.dp)) }
            }
        }
    }
}

@Composable
fun StatusBarStyle(systemUiController: SystemUiController, darkIconsProvider: () -> Boolean) {
    systemUiController.setStatusBarColor(Color.Transparent, darkIconsProvider())
}

@Composable
fun TaskDialog(
    task: TaskInfo,
    onDismissRequest: () -> Unit
) {
    // Read here in composition because the clickable lambda below is not composable and cannot
    // read LocalContext itself.
    val context = LocalContext.current
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min)
                    .padding(vertical = 6.dp)
            ) {
                // Cancel only dismisses the dialog. Both buttons carry weight 1f, so they split
                // the row evenly; when the task is finished, Cancel takes the full width.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .clickable(onClick = onDismissRequest),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = stringResource(R.string.nova_community_button_cancel),
                        color = colorResource(R.color.color_primary),
                        textAlign = TextAlign.Center,
                        style = TextStyles.body
                    )
                }
                // The divider and the go button exist only for unfinished tasks, matching the
                // enabled state of the row's own button in TaskItem.
                if (!task.isFinished()) {
                    // Vertical divider kept at 2 physical pixels on every density
                    Box(
                        modifier = Modifier
                            .fillMaxHeight()
                            .width((2f / LocalDensity.current.density).dp)
                            .background(colorResource(R.color.coui_divider_line_bg_color))
                    )
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .clickable {
                                // The task is launched before the dismiss callback runs, so the
                                // dialog closes only after launch returns.
                                task.launch(context)
                                onDismissRequest()
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = stringResource(R.string.nova_community_task_button_go),
                            color = colorResource(R.color.color_primary),
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Center,
                            style = TextStyles.body
                        )
                    }
                }
            }
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(R.dimen.nova_community_horizontal_margin)),
        title = {
            Text(
                text = task.name,
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(R.color.coui_common_primary_color),
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                style = TextStyles.title
            )
        },
        text = {
            Text(
                text = task.description,
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(R.color.coui_common_primary_color),
                style = TextStyles.body
            )
        },
        shape = RoundedCornerShape(12.dp),
        containerColor = colorResource(R.color.coui_alert_dialog_background),
        properties = DialogProperties(usePlatformDefaultWidth = false)
    )
}

@Composable
fun TaskItem(modifier: Modifier = Modifier, task: TaskInfo) {
    // remember keeps the dialog flag tied to this row's place in the list. Tapping the row sets
    // it, and only the dialog's dismiss callback clears it.
    var showDialog by remember { mutableStateOf(false) }
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .clickable { showDialog = true }
    ) {
        val context = LocalContext.current
        val horizontalMargin = dimensionResource(R.dimen.nova_community_horizontal_margin)
        // createRefs returns references destructured by position: icon, name, award and button, in
        // that order.
        val (icon, name, award, button) = createRefs()
        Surface(
            modifier = Modifier.constrainAs(icon) {
                start.linkTo(parent.start, horizontalMargin)
                centerVerticallyTo(parent)
            },
            shape = CircleShape,
            color = colorResource(R.color.task_icon_background_color)
        ) {
            // The task's icon, inset in a 40dp circle.
            Box(modifier = Modifier.size(40.dp)) { TitleText(task).Content() }
        }
        Text(
            text = task.name,
            modifier = Modifier.constrainAs(name) {
                start.linkTo(icon.end, 12.dp)
                top.linkTo(icon.top)
                // With width set to fillToConstraints, the name takes exactly the space between
                // the icon and the button, 12dp from each, and wraps inside it rather than
                // overlapping the button.
                end.linkTo(button.start, 12.dp)
                width = Dimension.fillToConstraints
            },
            color = colorResource(R.color.coui_common_primary_color),
            style = TextStyles.title
        )
        // The award value sets the plural quantity and is also formatted with an explicit sign.
        // For example, 5 gives "+5", -3 gives "-3" and 0 gives "+0".
        Text(
            text = context.resources.getQuantityString(
                R.plurals.nova_community_task_points_award_value,
                task.getAwardValue(),
                "%+d".format(task.getAwardValue())
            ),
            modifier = Modifier.constrainAs(award) {
                // The award line starts at the name's left edge and sits directly under it, so it
                // moves down when a long name wraps.
                start.linkTo(name.start)
                top.linkTo(name.bottom)
            },
            color = colorResource(R.color.color_primary),
            maxLines = 1,
            style = TextStyles.subtitle
        )
        Button(
            onClick = { task.launch(context) },
            modifier = Modifier.constrainAs(button) {
                end.linkTo(parent.end, horizontalMargin)
                centerVerticallyTo(parent)
            },
            enabled = !task.isFinished(),
            elevation = ButtonDefaults.buttonElevation(defaultElevation = 0.dp),
            shape = RoundedCornerShape(50),
            colors = ButtonDefaults.buttonColors(
                containerColor = colorResource(R.color.color_primary),
                disabledContainerColor = colorResource(R.color.coui_common_disabled_color)
            ),
            contentPadding = PaddingValues(horizontal = 0.dp, vertical = 0.dp)
        ) {
            Text(text = stringResource(R.string.nova_community_task_button_go))
        }
    }
    // The dialog is composed outside the ConstraintLayout so it plays no part in the row's
    // constraints, and it is shown only while showDialog is true.
    if (showDialog) {
        TaskDialog(task, onDismissRequest = { showDialog = false })
    }
}
