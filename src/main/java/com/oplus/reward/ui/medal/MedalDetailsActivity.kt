/*
 * Hosts the medal details screen. It copies the medal id, user id and current-user flag from the
 * launching intent into the view model. It then renders the Compose screen with callbacks that
 * pass acquire and equip clicks to the view model and close the screen on back.
 */
package com.oplus.reward.ui.medal

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.xiaojinzi.component.anno.RouterAnno
import ui.medalDetailsScreen

/**
 * Shows the details of a medal and lets the user acquire or equip it.
 */
@RouterAnno(hostAndPath = "reward/medalDetails")
class MedalDetailsActivity : Hilt_MedalDetailsActivity() {
    private val viewModel: MedalDetailsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.currentUserLiveData.value =
            intent.getBooleanExtra("key_current_user", false)
        viewModel.medalIdLiveData.value =
            intent.getStringExtra("key_medal_id")
        // A missing user id extra becomes 0, which the view model treats as no user.
        viewModel.userIdLiveData.value =
            intent.getLongExtra("key_medal_details_user_id", 0)
        setContent {
            medalDetailsScreen(
                viewModel,
                { medalId ->
                    viewModel.acquireMedal(this, medalId)
                },
                { medalId ->
                    viewModel.equipMedal(this, medalId)
                },
                {
                    onBackPressed()
                }
            )
        }
    }
}
