/*
 * Decides whether the active-rank list and the top-creator list should be shown, based on a hide
 * timestamp stored per list in DataStore.
 */
package app.comment.input

import app.datastore.DataStore

object RankListVisibility {
    
    fun shouldShowActiveRankList(): Boolean {
        val hideTime = DataStore.getValue("key_hide_active_rank_list", 0L)
        // A stored value of 0 means the list was never hidden. Otherwise the list reappears once
        // 1000*60*60*24 = 86,400,000 ms (one day) have passed since the stored hide time.
        return hideTime == 0L || System.currentTimeMillis() - hideTime >= 1000L * 60 * 60 * 24

    }
    
    fun saveTopCreatorHideTime(hideTime: Long) {
        DataStore.putValue("key_hide_top_creator_list", hideTime)
    }

    fun shouldShowTopCreatorList(): Boolean {
        val hideTime = DataStore.getValue("key_hide_top_creator_list", 0L)
        return hideTime == 0L || System.currentTimeMillis() - hideTime >= 1000L * 60 * 60 * 24

    }

    fun saveActiveRankHideTime(hideTime: Long) {
        DataStore.putValue("key_hide_active_rank_list", hideTime)
    }
}
