package com.oplus.reward.ui.history

import app.reward.PointRecord

/** A row of the points history: a record, or the month header above a month's records. */
sealed class PointsHistoryItem {
    data class Record(val record: PointRecord) : PointsHistoryItem()

    data class Separator(val label: String) : PointsHistoryItem()
}
