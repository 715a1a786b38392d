/*
 * Hosts the routed medal list screen. It builds the Compose UI from the view model, turns section
 * and medal clicks into navigation, and reloads the medal groups whenever the update event is
 * posted on the bus.
 */
package com.oplus.reward.ui.medal

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.util.MedalDetailsNavigator
import com.ixlalor.community.bus.LiveDataBus
import app.reward.MedalDetailDTO
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.Router
import dagger.hilt.android.AndroidEntryPoint

@RouterAnno(
    hostAndPath = "reward/medalList"
)
@AndroidEntryPoint
class MedalListActivity : Hilt_MedalListActivity() {
    private val viewModel: MedalListViewModel by viewModels()



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeMedalUpdates()
        setContent {
            MedalListScreen(viewModel,
                onMoreClick = { key, title ->
                    onViewMedalsSection(key, title)
                }, onMedalClick = { medal ->
                    onViewMedalDetail(medal)
                }, onDismiss = {
                    onBackPressed()
                })
        }
    }


    /**
     * Opens the sub-list route with the user id, the section key as medal type and the title. A
     * missing user id is sent as 0L. The extra keys match the ones MedalSubListActivity reads in
     * onCreate.
     */
    private fun onViewMedalsSection(key: Int,title:String) {
        Router.with(this)
            .hostAndPath("reward/medalSubList")
            .putLong("key_medal_user_id", viewModel.userId.value ?: 0L)
            .putInt("key_medal_type",key)
            .putString("key_medal_sub_list_title",title)
            .forward()
    }

    private fun onViewMedalDetail(medal: MedalDetailDTO){
        MedalDetailsNavigator.openMedalDetails(this,
            viewModel.userId.value ?:  0L, medal.medalId)
    }


    private fun observeMedalUpdates() {
        // Observing with this activity as owner ties the subscription to its lifecycle, so
        // refetches are triggered only while it is active.
        LiveDataBus.get("event_update_medal_detail")
            .observe(this) {
                viewModel.getMedalGroupsInfo()
            }
    }
}
