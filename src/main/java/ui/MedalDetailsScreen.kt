/*
 * Shows one medal's details from the view model's details LiveData, turning the Result into a
 * spinner, an error text or the detail column. The column lays out the icon, name, description,
 * task progress and at most one action button, then a horizontal row of the series' medals.
 * Tapping a medal in the row passes its id to clickMedalDetails, and the screen redraws with
 * whatever details the view model emits next. currentUser decides whether the wear button may
 * appear.
 */
package ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.reward.MedalDetailDTO
import app.result.Result
import coil.compose.AsyncImage
import com.oplus.reward.R
import com.oplus.reward.ui.medal.MedalDetailsViewModel

/**
 * Details of the medal chosen in [MedalDetailsViewModel.details], with the other medals of its series
 * below. A medal that is earned but not yet received offers [onAcquire]; the current user's received
 * medal offers [onEquip].
 */
@Composable
fun medalDetailsScreen(
    viewModel: MedalDetailsViewModel,
    onAcquire: (String) -> Unit,
    onEquip: (String) -> Unit,
    onBack: () -> Unit,
) {
    val details by viewModel.details.observeAsState()
    // Starts as false until the LiveData emits, so the wear button stays hidden before the user
    // flag is known.
    val currentUser by viewModel.currentUserLiveData.observeAsState(false)
    Surface(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize()) {
            TopAppBar(
                title = { Text(stringResource(R.string.nova_community_title_medal_list)) },
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.Filled.ArrowBack, contentDescription = null) }
                },
            )
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                // Anything but Success or Error, including no value yet, shows the spinner.
                when (val state = details) {
                    is Result.Success -> {
                        val medal = state.data?.first
                        // A success whose pair has no first medal counts as a failed load.
                        if (medal == null) {
                            Text(stringResource(R.string.load_failed))
                        } else {
                            // The pair's second item is the series list for the row below.
                            MedalDetails(medal, state.data.second, currentUser == true, viewModel::clickMedalDetails, onAcquire, onEquip)
                        }
                    }
                    is Result.Error -> Text(state.exception.message ?: stringResource(R.string.load_failed))
                    else -> CircularProgressIndicator()
                }
            }
        }
    }
}

@Composable
private fun MedalDetails(
    medal: MedalDetailDTO,
    series: List<MedalDetailDTO>,
    currentUser: Boolean,
    onSelect: (String) -> Unit,
    onAcquire: (String) -> Unit,
    onEquip: (String) -> Unit,
) {
    // verticalScroll comes before padding, so the 24 dp padding sits inside the scrolling content
    // and scrolls with it.
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        AsyncImage(model = medal.icon, contentDescription = medal.name, modifier = Modifier.size(120.dp))
        Text(medal.name, style = MaterialTheme.typography.h6, fontWeight = FontWeight.Bold)
        medal.description?.let { Text(it, textAlign = TextAlign.Center) }
        // Each task shows its counts as done/limit, with a missing count shown as 0. For example,
        // doneNum 1 and limitCount null give "1/0" after the description.
        medal.userMedalTaskInfoVOS.orEmpty().forEach { task ->
            Text("${task.description.orEmpty()} ${task.doneNum ?: 0}/${task.limitCount ?: 0}")
        }
        // Status 1 offers the receive button, and status 2 offers the wear button only for the
        // current user. Any other status, or no userMedalIndexVO, shows no button.
        when (medal.userMedalIndexVO?.status) {
            1 -> Button(onClick = { onAcquire(medal.medalId) }) { Text(stringResource(R.string.nova_community_medal_receive)) }
            2 -> if (currentUser) {
                Button(onClick = { onEquip(medal.medalId) }) { Text(stringResource(R.string.nova_community_medal_wear)) }
            }
        }
        // With one medal or none in the series, no row is drawn.
        if (series.size > 1) {
            LazyRow(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // Tapping an item hands its medalId to onSelect, which is the view model's
                // clickMedalDetails.
                items(series) { item ->
                    Column(
                        Modifier.clickable { onSelect(item.medalId) },
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        AsyncImage(model = item.icon, contentDescription = item.name, modifier = Modifier.size(56.dp))
                        // The medal now shown is bold in the row, matched by medalId.
                        Text(item.name, style = MaterialTheme.typography.caption,
                            fontWeight = if (item.medalId == medal.medalId) FontWeight.Bold else FontWeight.Normal)
                    }
                }
            }
        }
    }
}
