package app.paging.ui

import app.reward.MedalDetailDTO
import com.oplus.reward.ui.medal.MedalDetailsViewModel

// Routes a tapped medal to the view model's selection state.
internal class MedalClickHandler(
    private val model: MedalDetailsViewModel,
) : (MedalDetailDTO) -> Unit {
    override operator fun invoke(medal: MedalDetailDTO) {
        onMedalClick(medal)
    }

    private fun onMedalClick(medal: MedalDetailDTO) {
        // Only medalId is forwarded; the other fields of the tapped medal never reach the model.
        model.clickMedalDetails(medal.medalId)
    }
}
