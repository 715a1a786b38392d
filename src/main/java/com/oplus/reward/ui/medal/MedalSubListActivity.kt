/*
 * Shows one medal section as a paged list. It copies the route extras into the view model, hands
 * the screen's paged items back to the view model, opens medal details on click, and refreshes
 * those items when the update event arrives.
 */
package com.oplus.reward.ui.medal

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.paging.ui.medalSubListScreen
import app.util.MedalDetailsNavigator
import com.ixlalor.community.bus.LiveDataBus
import app.reward.MedalDetailDTO
import com.xiaojinzi.component.anno.RouterAnno
import dagger.hilt.android.AndroidEntryPoint

@RouterAnno(
    hostAndPath = "reward/medalSubList"
)
@AndroidEntryPoint
class MedalSubListActivity : Hilt_MedalSubListActivity() {
    private val viewModel: MedalSubListViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These extras are set before setContent starts collecting, and each paging source reads
        // userId and medalType when it is created. Missing extras default to 0L and 0.
        viewModel.title.value =
            intent.getStringExtra("key_medal_sub_list_title")
        viewModel.userId.value = intent.getLongExtra("key_medal_user_id", 0L)
        viewModel.medalType.value = intent.getIntExtra("key_medal_type", 0)
        observeMedalUpdates()
        setContent {
            medalSubListScreen(viewModel, gotoMedalDetailsPage = { medal ->
                gotoMedalDetailsPage(medal)
            }, getMedalItems = { medalItems ->
                viewModel.setPagingSource(medalItems)
            }, onBack = {
                onBackPressed()
            })
        }
    }


    private fun gotoMedalDetailsPage(medal: MedalDetailDTO) {
        MedalDetailsNavigator.openMedalDetails(
            this,
            viewModel.userId.value ?: 0L, medal.medalId
        )
    }


    private fun observeMedalUpdates() {
        LiveDataBus.get("event_update_medal_detail")
            .observe(this) {
                // Does nothing if the screen has not registered its items yet.
                viewModel.getPagingSource()?.refresh()
            }
    }
}
