/*
 * Decides whether a result counts as empty: anything other than Result.Success, or a success whose
 * data is null, yields true.
 */
package app.paging.ui

import app.result.Result
import app.reward.MedalDetailDTO

// True when the emission carries no success data.
internal object NoDataFilter : (Result<Pair<MedalDetailDTO, List<MedalDetailDTO>>?>) -> Boolean {
    override operator fun invoke(it: Result<Pair<MedalDetailDTO, List<MedalDetailDTO>>?>): Boolean {
        return hasNoData(it)
    }

    private fun hasNoData(it: Result<Pair<MedalDetailDTO, List<MedalDetailDTO>>?>): Boolean {
        val data = (it as? Result.Success<*>)?.data
        return data == null
    }
}
