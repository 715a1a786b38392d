/*
 * Draws one section from a pair holding a medal and its list, and returns without drawing when the
 * medal is null. The current-user flag is read from the view model's live data and is false while
 * it holds no value. Each tap goes through a new MedalClickHandler on the same model.
 */
package app.paging.ui

import app.reward.MedalDetailDTO
import com.oplus.reward.ui.medal.MedalDetailsViewModel
import e0.i_2

// Bridges a medal pair emission into showMedalSectionWithLinks.
internal class MedalPairItemContent(
    private val model: MedalDetailsViewModel,
    private val onLeft: (String?) -> Unit,
    private val onRight: (String?) -> Unit,
    private val flags: Int,
) : (Pair<MedalDetailDTO?, List<MedalDetailDTO>>, i_2, Int) -> Unit {
    override operator fun invoke(pair: Pair<MedalDetailDTO?, List<MedalDetailDTO>>, composer: i_2, changed: Int) {
        drawMedalPair(pair, composer, changed)
    }

    private fun drawMedalPair(pair: Pair<MedalDetailDTO?, List<MedalDetailDTO>>, composer: i_2, changed: Int) {
        val medal = pair.first ?: return
        val isCurrentUser = model.currentUserLiveData.value ?: false
        val medals = pair.second
        // flags is shifted left by 9 and then split into the 57344 and 0x70000 ranges. For
        // example, flags 0x380 becomes 0x70000, which falls entirely in the second range, so
        // draggingFlag is 0.
        val changedFlag = flags shl 9
        val draggingFlag = changedFlag and 57344
        showMedalSectionWithLinks(
            isCurrentUser,
            medal,
            medals,
            MedalClickHandler(model),
            onLeft,
            onRight,
            composer,
            draggingFlag or 0x240 or (changedFlag and 0x70000),
            0,
        )
    }
}
