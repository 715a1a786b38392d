/*
 * Shows the points history screen by passing an activity-scoped view model to a composable page
 * whose back callback calls onBackPressed.
 */
package com.oplus.reward.ui.history

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.paging.ui.PointsHistoryPage
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PointsHistoryActivity : Hilt_PointsHistoryActivity() {
    /**
     * Created on first use and kept across configuration changes.
     */
    private val viewModel: PointsHistoryViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            PointsHistoryPage(viewModel) {
                onBackPressed()
            }
        }
    }
}
