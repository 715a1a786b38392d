/*
 * Renders one lazy list row by passing the medal's id and medals[index] to showMedalSortChip,
 * unless the composer allows this pass to be skipped.
 */
package app.paging.ui

import app.reward.MedalDetailDTO
import e0.i_2
import u.g_2

// Lazy list item content, delegating to showMedalSortChip.
internal class ItemContentLambda(
    private val medal: MedalDetailDTO,
    private val medals: List<MedalDetailDTO>,
    private val index: Int,
    private val onClick: (MedalDetailDTO) -> Unit,
    private val flags: Int,
) : (g_2, i_2, Int) -> Unit {
    override operator fun invoke(item: g_2, composer: i_2, changed: Int) {
        drawItem(item, composer, changed)
    }

    private fun drawItem(item: g_2, composer: i_2, changed: Int) {
        // Skips only when changed masked by 0x51 is exactly 0x10 and composer.s() is true; for
        // example, changed 0x10 gives 0x10 xor 0x10 = 0.
        if (((changed and 0x51) xor 0x10) == 0 && composer.s()) {
            composer.y()
        } else {
            val parallelState = flags and 0x380
            // medals[index] throws if index is outside the list. Only bits 0x380 of flags are kept
            // before 64 is ORed in.
            showMedalSortChip(medal.medalId, medals[index], onClick, composer, parallelState or 64)
        }
    }
}
